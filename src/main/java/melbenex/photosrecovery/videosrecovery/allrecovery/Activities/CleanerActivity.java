/*
 * Shows the cleaner screen. It fills a junk-size label from the launching intent, loads two native
 * ad slots, and gives each clickable view its own listener object built with this activity. All of
 * this wiring happens once, in onCreate.
 */
package melbenex.photosrecovery.videosrecovery.allrecovery.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import belnobex.NativeAdHelper;
import app.handlers.CleanerCloseClickListener;
import app.handlers.CleanerDuplicateClickListener;
import app.handlers.CleanerJunkClickListener;
import base.BaseActivity;
import melbenex.photosrecovery.videosrecovery.allrecovery.R;

public class CleanerActivity extends BaseActivity {
    public ImageView iv_back;
    public CardView cv_junk_cleaner,cv_duplicate;
    public TextView tv_junk_count;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cleaner);
        View decorView = getWindow().getDecorView();
// dark status bar icons
        int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(uiOptions);
// change status bar color
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));

        NativeAdHelper.loadMediumNativeAd(this,findViewById(R.id.fl_cleaner_medium_native),findViewById(R.id.rl_cleaner_medium_native));

        NativeAdHelper.loadNativeAd(this,findViewById(R.id.fl_recycle_native),findViewById(R.id.rl_recycle_native));

        iv_back=findViewById(R.id.iv_back);
        tv_junk_count=findViewById(R.id.tv_junk_count);
        cv_duplicate=findViewById(R.id.cv_duplicate);
        cv_junk_cleaner=findViewById(R.id.cv_junk_cleaner);
        // The label takes the "junksize" string only when the intent carries some extras, so an
        // intent with other extras but no "junksize" passes null to setText. With no extras at
        // all, the label falls back to "0 B".
        if(getIntent().getExtras()!=null) {
            tv_junk_count.setText(getIntent().getStringExtra("junksize"));
        }
        else
        {
            tv_junk_count.setText("0 B");
        }

        // The duplicate card, the junk card and the back icon each get a separate listener class,
        // and each is constructed around this activity.
        cv_duplicate.setOnClickListener(new CleanerDuplicateClickListener(this));


        cv_junk_cleaner.setOnClickListener(new CleanerJunkClickListener(this));

            iv_back.setOnClickListener(new CleanerCloseClickListener(this));




    }
}
