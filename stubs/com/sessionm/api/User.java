/*
 * Stand-in for SessionM's User (the Rakuten reward SDK, not shipped here).
 * It counts the achievements the user has earned and not yet claimed.
 */
package com.sessionm.api;

public class User {
    private int unclaimedAchievementCount;

    User() {
    }

    public int getUnclaimedAchievementCount() {
        return unclaimedAchievementCount;
    }

    void earnAchievement() {
        unclaimedAchievementCount++;
    }

    /** 未受け取りの実績をすべて受け取り、その数を返す */
    int claimAchievements() {
        int claimed = unclaimedAchievementCount;
        unclaimedAchievementCount = 0;
        return claimed;
    }
}
