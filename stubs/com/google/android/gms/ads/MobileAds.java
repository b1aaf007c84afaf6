/*
 * Stand-in for AdMob's MobileAds (Google Mobile Ads SDK, not shipped here): hands out the reward video ad.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
