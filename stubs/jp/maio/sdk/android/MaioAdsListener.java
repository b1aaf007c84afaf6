/*
 * Stand-in for maio's MaioAdsListener: what the SDK reports while a zone's movie plays.
 */
package jp.maio.sdk.android;

public abstract class MaioAdsListener {

    public void onStartedAd(String zoneId) {
    }

    public void onFinishedAd(int playtime, boolean skipped, int duration, String zoneId) {
    }

    public void onClosedAd(String zoneId) {
    }
}
