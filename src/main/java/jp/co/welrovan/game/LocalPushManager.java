/*
 * Schedules and cancels one-shot alarms that broadcast a label and a message to LocalPushReceiver.
 * Each label gets its own PendingIntent because createIntent puts the label in the intent's data
 * URI. Scheduling a label again therefore updates the same PendingIntent and replaces its alarm.
 * resetLocalPush looks it up with FLAG_NO_CREATE and cancels both the alarm and the PendingIntent.
 */
package jp.co.welrovan.game;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * ローカル通知の予約。ラベルごとにアラームを一つ持ち、時刻になると LocalPushReceiver が
 * メッセージを通知する。同じラベルで予約し直すと前の予約を置き換える。
 */
public class LocalPushManager {
    private static final String TAG = "LocalPushManager";

    private final Context context;

    private LocalPushManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /** 予約はアラームとして OS 側に残るので、呼ぶたびに渡された context で作る */
    public static LocalPushManager getInstance(Context context) {
        return new LocalPushManager(context);
    }

    /** timeMillis(エポックミリ秒)に message を通知する */
    public void setLocalPush(String label, String message, long timeMillis) {
        Log.i(TAG, "setLocalPush: " + label + " at " + timeMillis);
        Intent intent = createIntent(label);
        intent.putExtra(LocalPushReceiver.EXTRA_LABEL, label);
        intent.putExtra(LocalPushReceiver.EXTRA_MESSAGE, message);
        // Extras do not count when PendingIntents are matched, only the data URI does;
        // FLAG_UPDATE_CURRENT puts the new message into an existing PendingIntent for this label.
        PendingIntent operation = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // RTC_WAKEUP uses wall-clock time and wakes the device; set lets the system defer delivery
        // on newer Android releases.
        getAlarmManager().set(AlarmManager.RTC_WAKEUP, timeMillis, operation);
    }

    /** label の予約を取り消す */
    public void resetLocalPush(String label) {
        Log.i(TAG, "resetLocalPush: " + label);
        PendingIntent operation = PendingIntent.getBroadcast(context, 0, createIntent(label),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        // Null means no PendingIntent exists for this label, so there is nothing to cancel.
        if (operation != null) {
            getAlarmManager().cancel(operation);
            // Cancelling the PendingIntent as well makes a later FLAG_NO_CREATE lookup return
            // null.
            operation.cancel();
        }
    }

    /** ラベルを data に入れ、ラベルごとに別の PendingIntent になるようにする */
    private Intent createIntent(String label) {
        Intent intent = new Intent(context, LocalPushReceiver.class);
        // For label "daily" the data is localpush:daily, so intents for different labels never
        // match each other.
        intent.setData(Uri.fromParts("localpush", label, null));
        return intent;
    }

    private AlarmManager getAlarmManager() {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }
}
