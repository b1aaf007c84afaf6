/*
 * Stand-in for aid's AdController (jp.co.fullspeed.aid, not rebuilt here): the aid ads of one
 * media code. showDialog shows a plain Dialog: the ad wall (ON_DEMAND) or the exit dialog
 * (ON_EXIT), whose quit button closes it and calls dialogQuitButtonWasClicked.
 */
package jp.co.fullspeed.aid;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Fakes the ad calls: preloading only logs and fetches nothing, the dialog shows just a text line
 * naming the creative style and media code, and isDialogShown looks only at the most recently
 * shown dialog.
 */
public class AdController {
    private static final String TAG = "aid";

    public enum CreativeStyle { POPUP_IMAGE, PLAIN_TEXT }

    public enum DialogType { ON_DEMAND, ON_EXIT }

    private final String mediaCode;
    private final Activity activity;
    private CreativeStyle creativeStyle = CreativeStyle.POPUP_IMAGE;
    private Dialog dialog;

    public AdController(String mediaCode, Activity activity) {
        this.mediaCode = mediaCode;
        this.activity = activity;
    }

    /** 終了ダイアログの終了ボタン: 既定ではアクティビティを終える */
    protected void dialogQuitButtonWasClicked(Dialog dialog, View button) {
        activity.finish();
    }

    public void setCreativeStyle(CreativeStyle style) {
        Log.i(TAG, "setCreativeStyle: " + mediaCode + " " + style);
        creativeStyle = style;
    }

    public void startPreloading() {
        Log.i(TAG, "startPreloading: " + mediaCode);
    }

    public void stopPreloading() {
        Log.i(TAG, "stopPreloading: " + mediaCode);
    }

    public boolean isDialogShown() {
        return dialog != null && dialog.isShowing();
    }

    public void showDialog(DialogType type) {
        Log.i(TAG, "showDialog: " + mediaCode + " " + type);
        final Dialog shown = new Dialog(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView ad = new TextView(activity);
        ad.setText("aid " + creativeStyle + " " + mediaCode);
        content.addView(ad);
        if (type == DialogType.ON_EXIT) {
            Button quit = new Button(activity);
            quit.setText("Quit");
            quit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View button) {
                    shown.dismiss();
                    dialogQuitButtonWasClicked(shown, button);
                }
            });
            content.addView(quit);
        }
        shown.setContentView(content);
        shown.show();
        dialog = shown;
    }
}
