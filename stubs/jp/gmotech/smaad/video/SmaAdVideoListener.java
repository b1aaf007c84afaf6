/*
 * Stand-in for SmaAD's video listener: what the SDK reports about the zone's movie and its end card.
 */
package jp.gmotech.smaad.video;

public interface SmaAdVideoListener {

    void onLoaded();

    void onPlayStart();

    void onPlayComplete();

    void onEndCardClosed();
}
