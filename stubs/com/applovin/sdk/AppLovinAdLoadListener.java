/*
 * Stand-in for the AppLovin SDK's AppLovinAdLoadListener (not shipped here): an ad has loaded.
 */
package com.applovin.sdk;

public interface AppLovinAdLoadListener {

    void adReceived();
}
