/*
 * Stand-in for Vungle's VungleAdEventListener: what the SDK reports about a placement's ad.
 */
package com.vungle.publisher;

public interface VungleAdEventListener {

    void onAdAvailabilityUpdate(String placementId, boolean isAdAvailable);

    void onAdStart(String placementId);

    void onAdEnd(String placementId, boolean wasSuccessfulView, boolean wasCallToActionClicked);
}
