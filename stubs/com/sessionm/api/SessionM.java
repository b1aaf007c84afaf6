/*
 * Stand-in for SessionM's SessionM (the Rakuten reward SDK, not shipped here).
 * Each logged action is a mission done and earns the user an achievement; presenting the portal
 * hands the user's unclaimed achievements over, so none stay unclaimed. Lifecycle calls are logged.
 */
package com.sessionm.api;

import android.app.Activity;
import android.util.Log;

public class SessionM {
    private static final String TAG = "SessionM";

    public static final String SERVER_TYPE_JAPAN = "japan";

    /** 表示できる画面 */
    public enum ActivityType {
        PORTAL
    }

    private static final SessionM instance = new SessionM();

    private final User user = new User();

    public static SessionM getInstance() {
        return instance;
    }

    public void setServerType(String serverType) {
        Log.i(TAG, "setServerType " + serverType);
    }

    public void onActivityStart(Activity activity) {
        Log.i(TAG, "onActivityStart " + activity.getClass().getSimpleName());
    }

    public void onActivityResume(Activity activity) {
        Log.i(TAG, "onActivityResume " + activity.getClass().getSimpleName());
    }

    public void onActivityPause(Activity activity) {
        Log.i(TAG, "onActivityPause " + activity.getClass().getSimpleName());
    }

    public void onActivityStop(Activity activity) {
        Log.i(TAG, "onActivityStop " + activity.getClass().getSimpleName());
    }

    /** ポータルを出すと未受け取りの実績は受け取り済みになる */
    public void presentActivity(ActivityType type) {
        Log.i(TAG, "presentActivity " + type + " claimed=" + user.claimAchievements());
    }

    public User getUser() {
        return user;
    }

    /** ミッション達成: 実績が1つ増える */
    public void logAction(String action) {
        user.earnAchievement();
        Log.i(TAG, "logAction " + action + " unclaimed=" + user.getUnclaimedAchievementCount());
    }
}
