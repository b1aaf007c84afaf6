/*
 * Static helpers backed by the application context that setContext stores; setContext must run
 * before createUUID. createUUID returns the random UUID saved in the app's files directory, and
 * creates and saves a new one if none can be read. getRealSize reads the full size of the display.
 */
package jp.co.welrovan.game;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** ファイルまわりの共通処理 */
public class FileUtil {
    private static final String TAG = "FileUtil";
    private static final String UUID_FILE = "uuid";

    private static Context context;

    public static void setContext(Context ctx) {
        // Keeps the application context rather than the caller's context, so a finished activity
        // is not held by this static field.
        context = ctx.getApplicationContext();
    }

    /** このインストールのユーザーID。初回に作成し、以降は保存したものを返す */
    public static synchronized String createUUID() {
        File file = new File(context.getFilesDir(), UUID_FILE);
        if (file.exists()) {
            try (FileInputStream in = new FileInputStream(file)) {
                // The file length sizes the buffer, and a single read is taken as the whole
                // content.
                byte[] buf = new byte[(int) file.length()];
                int len = in.read(buf);
                // An empty file falls through, and a newly generated UUID overwrites it.
                if (len > 0) {
                    return new String(buf, 0, len, StandardCharsets.UTF_8);
                }
            } catch (IOException e) {
                Log.w(TAG, "createUUID: read failed", e);
            }
        }
        // Reached when the file is missing, empty or unreadable.
        String uuid = UUID.randomUUID().toString();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(uuid.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // If the write fails, the new UUID is still returned but not kept, so the next call
            // makes a different one.
            Log.w(TAG, "createUUID: write failed", e);
        }
        return uuid;
    }

    /** 画面の実サイズ(ナビゲーションバー等を含む) */
    public static Point getRealSize(Activity activity) {
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(point);
        return point;
    }
}
