/*
 * Stand-in for AdGeneration's ADGListener (com.socdm.d.adgeneration, not rebuilt here):
 * the callback that AdGenerationHelper gives an ADG, told when the ad has loaded.
 */
package com.socdm.d.adgeneration;

public abstract class ADGListener {
    public abstract void onReceiveAd();
}
