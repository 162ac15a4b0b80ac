/*
 * Click handler that opens the system dialer with an empty tel: number, showing a long toast if
 * the launch throws SecurityException.
 */
package call.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.example.callsdkdemo.Activity.MainCallActivity;

public class DialerClickListener implements View.OnClickListener {
    public final MainCallActivity activity;

    public DialerClickListener(MainCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only SecurityException is handled here; any other exception thrown by startActivity
        // propagates to the caller.
        try {
                activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"))); // Open the default dialer
        } catch (SecurityException e) {
            Toast.makeText(activity, "An error occurred", Toast.LENGTH_LONG).show();
        }
    }
}
