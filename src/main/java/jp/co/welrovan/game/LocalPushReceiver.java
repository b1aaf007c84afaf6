/*
 * Turns an alarm broadcast carrying a label and a message into a notification whose tap brings
 * MainActivity forward with the onLaunchFromMessage extra set. onReceive reads both extras, builds
 * the PendingIntent for the tap, creates the channel on Android O and later, and posts the
 * notification with the label as its tag so that a second broadcast with the same label replaces
 * the first one.
 */
package jp.co.welrovan.game;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import jp.co.welrovan.adv.slg.psychixx.R;

/**
 * LocalPushManager が予約したアラームを受けて通知を出す。
 * 通知をタップすると MainActivity を開く(extra MainActivity.onLaunchFromMessage = true)。
 */
public class LocalPushReceiver extends BroadcastReceiver {
    private static final String TAG = "LocalPushReceiver";
    private static final String CHANNEL_ID = "local_push";

    /**
     * Package-private extra keys that the sender of the broadcast fills in; if either extra is
     * missing, getStringExtra returns null for it.
     */
    static final String EXTRA_LABEL = "label";
    static final String EXTRA_MESSAGE = "message";

    @Override
    public void onReceive(Context context, Intent intent) {
        String label = intent.getStringExtra(EXTRA_LABEL);
        String message = intent.getStringExtra(EXTRA_MESSAGE);
        Log.i(TAG, "onReceive: " + label + " " + message);

        Intent launch = new Intent(context, MainActivity.class);
        // NEW_TASK is needed because the activity is started from a receiver rather than from an
        // activity, and CLEAR_TOP with SINGLE_TOP delivers the intent to a running MainActivity
        // instead of stacking a second one.
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        launch.putExtra(MainActivity.onLaunchFromMessage, true);
        // With request code 0 and the same target, every notification shares one PendingIntent;
        // UPDATE_CURRENT refreshes its extras, and IMMUTABLE is required when targeting Android 12
        // or later.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, launch,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists only updates its name, so doing it on every
            // broadcast keeps a single channel.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.local_push_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(message)
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        // ラベルごとに一つの通知
        manager.notify(label, 0, builder.build());
    }
}
