/*
 * Stand-in for the AppLovin SDK's AppLovinAdDisplayListener (not shipped here): a shown ad was closed.
 */
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {

    void adHidden();
}
