/*
 * Stand-in for the AppLovin SDK's AppLovinAdVideoPlaybackListener (not shipped here): how much of a
 * video was watched.
 */
package com.applovin.sdk;

public interface AppLovinAdVideoPlaybackListener {

    void videoPlaybackEnded(double percentViewed, boolean fullyWatched);
}
