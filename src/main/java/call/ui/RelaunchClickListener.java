/*
 * Click handler that starts the app's own launcher activity, found through the package manager for
 * this package name; a null launch intent means nothing happens, and any exception is only
 * printed.
 */
package call.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.callsdkdemo.Activity.MainCallActivity;

public class RelaunchClickListener implements View.OnClickListener {
    public final MainCallActivity activity;

    public RelaunchClickListener(MainCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            Context context = activity;
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launchIntent != null) {
                activity.startActivity(launchIntent); // Relaunch this app
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
