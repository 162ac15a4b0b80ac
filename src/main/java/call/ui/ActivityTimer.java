/*
 * A countdown that does nothing on each tick and, when it finishes, stores -1 under
 * MUTE_NOTIFICATION in the private smart_messages preferences, using the activity's
 * PreferenceHolder to hold the opened preferences and editor.
 */
package call.ui;

import android.content.Context;
import android.os.CountDownTimer;

import com.example.callsdkdemo.Activity.MainCallActivity;

import util.PreferenceHolder;

public class ActivityTimer extends CountDownTimer {
    public final MainCallActivity activity;

    public ActivityTimer(MainCallActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }


    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        PreferenceHolder preferences = activity.getCallManager();
        Context context =   activity;
        // The holder's preferences and editor fields are replaced on every finish rather than
        // reused, and apply() commits the write asynchronously.
        preferences.preferences = context.getSharedPreferences("smart_messages", Context.MODE_PRIVATE);
        preferences.editor = preferences.preferences.edit();
        preferences.editor.putInt("MUTE_NOTIFICATION", -1);
        preferences.editor.apply();

    }
}
