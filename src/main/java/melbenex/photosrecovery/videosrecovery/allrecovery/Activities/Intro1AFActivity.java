/*
 * First intro screen: pressing the next button records that this intro has been seen and replaces
 * the screen with the second intro.
 */
package melbenex.photosrecovery.videosrecovery.allrecovery.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import belnobex.IntroPreferences;
import base.BaseActivity;
import melbenex.photosrecovery.videosrecovery.allrecovery.R;

public class Intro1AFActivity extends BaseActivity {


    public IntroPreferences prefs;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_intro1_af_activity);

        View decorView = getWindow().getDecorView();
// dark status bar icons
        int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(uiOptions);
// change status bar color
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
         prefs = new IntroPreferences(this);


        AppCompatButton  btn_next = findViewById(R.id.btn_next);

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flag is set to false and applied before startActivity, so the write is
                // requested before this screen hands over.
                prefs.editor.putBoolean("show_intro1", false);
                prefs.editor.apply();

                        Intent intent = new Intent(Intro1AFActivity.this,Intro2AFActivity.class);
                        startActivity(intent);
                    // Finishing removes this screen from the back stack, so it is not kept behind
                    // Intro2AFActivity.
                    finish();

            }
        });

    }
}
