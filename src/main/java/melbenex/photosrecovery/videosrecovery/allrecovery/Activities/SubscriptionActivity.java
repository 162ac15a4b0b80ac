/*
 * Shows the purchase screen for the product in productId, with a price, a privacy link and a
 * purchase button. 1.5 seconds after creation it checks connectivity and fills in the price from
 * the AdManager's first loaded entry, or shows an offline or error message instead. Tapping
 * purchase hands productId to the billing client's purchase flow. The back press and both icons
 * return to a new MainActivityAF. This screen shows the back icon and hides the close icon.
 */
package melbenex.photosrecovery.videosrecovery.allrecovery.Activities;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import belnobex.AdManager;

import androidx.appcompat.app.AppCompatActivity;

import melbenex.photosrecovery.videosrecovery.allrecovery.R;

import products.SubscriptionDetails;

public class SubscriptionActivity extends AppCompatActivity {


    public TextView  priceText;
    public RelativeLayout privacyLayout;
    public ImageView closeIcon, backIcon;
    /**
     * Passed as the product to launchPurchaseFlow when the purchase button is tapped.
     */
    public String productId = "life_7022";
    /**
     * Used both as index 0 into the entry, offer and pricing-phase lists and as the third argument
     * to launchPurchaseFlow.
     */
    public static final int DEFAULT_VALUE = 0;
    public AdManager billingManager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remove_ads);
        // Its entries are read only when the delayed task runs; if they are still empty at that
        // point, the error message is shown.
        billingManager = new AdManager(this);
        Handler handler = new Handler();
        priceText = findViewById(R.id.txt_price);
        closeIcon = findViewById(R.id.ic_close);
        backIcon = findViewById(R.id.ic_back);
        privacyLayout= findViewById(R.id.txt_privacy);


        // Both icons call onBackPressed, so only their visibility differs.
        closeIcon.setVisibility(View.GONE);
        backIcon.setVisibility(View.VISIBLE);

        privacyLayout.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View view) {

                try {
                    // Opening the page with ACTION_VIEW throws if no app can handle it; the
                    // exception is swallowed, so the tap then does nothing.
                    String url = "http://privacy.example/2023/all-recovery-pp.html";
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(i);
                } catch (Exception ignored) {

                }
            }

        });
        // Runs on the main thread 1500 ms after onCreate, while the progress view is still
        // showing.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = null;
                // A missing ConnectivityManager and the absence of an active network both count as
                // offline.
                if (connMgr != null) {
                    networkInfo = connMgr.getActiveNetworkInfo();
                }
                boolean isConnected = networkInfo != null && networkInfo.isConnected();
                if (isConnected) {
                    // With no entries the message shows in the price view and the method returns
                    // before the progress view is hidden.
                    if (billingManager.entries.isEmpty()) {
                        priceText.setText("Something went wrong\n Try after some time!");
                        findViewById(R.id.ic_premium).setVisibility(View.GONE);
                        findViewById(R.id.txt_price).setVisibility(View.GONE);
                        findViewById(R.id.txt_price).setVisibility(View.VISIBLE);
                        findViewById(R.id.show_progress).setVisibility(View.VISIBLE);
                        return;
                    }
                    // Takes the first pricing phase of the first offer of the first entry; a
                    // formattedPrice of "$9.99" is shown as "$9.99/ Year".
                    priceText.setText(((SubscriptionDetails.PricingPhase) billingManager.entries.get(DEFAULT_VALUE).offers.get(DEFAULT_VALUE).pricingPhases.get(DEFAULT_VALUE)).formattedPrice + "/ Year");
                    findViewById(R.id.ic_premium).setVisibility(View.VISIBLE);
                } else {
                    priceText.setText("No Internet Found !!!");
                    findViewById(R.id.ic_premium).setVisibility(View.GONE);
                }
                // Both the priced path and the offline path reveal the price text and hide the
                // progress view.
                findViewById(R.id.txt_price).setVisibility(View.VISIBLE);
                findViewById(R.id.show_progress).setVisibility(View.GONE);
            }
        }, 1500);



        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });


        findViewById(R.id.btn_purchase).setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {

                billingManager.billingClient.launchPurchaseFlow(SubscriptionActivity.this, productId, DEFAULT_VALUE);
            }

        });
    }
    /**
     * Back always opens a new MainActivityAF and finishes this screen, rather than returning to
     * whichever screen opened it.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainActivityAF.class);
        startActivity(intent);
        finish();
    }
}
