/*
 * Records once, in init, whether the app's ApplicationInfo has FLAG_DEBUGGABLE set, and keeps the
 * result in a static field for other code to read.
 */
package jp.co.welrovan.game;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

/** デバッグ設定 */
public class DebugUtil {

    /** デバッグビルドかどうか(init で設定) */
    public static boolean isDebuggable = false;

    public static void init(Context context) {
        isDebuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        Log.i("DebugUtil", "debuggable = " + isDebuggable);
    }
}
