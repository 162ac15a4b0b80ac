/*
 * Presents the purchase offer for productId, with a price line, a privacy link, and close and
 * purchase buttons. A task posted for 1.5 seconds later checks the network and writes either the
 * yearly price from the AdManager's first entry or an offline or error message into the price
 * view. The purchase button starts the billing client's purchase flow for productId. Close, back
 * and the system back press all replace this screen with a new MainActivityAF. Here the close icon
 * is visible and the back icon is hidden.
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

public class SubscriptionnActivity extends AppCompatActivity {


    public TextView  priceText;
    public RelativeLayout privacyLayout;
    public ImageView closeIcon, backIcon;

    /**
     * The product id handed to launchPurchaseFlow on each purchase tap.
     */
    public String productId = "life_7022";
    /**
     * Serves as index 0 for the entries, offers and pricing phases, and as the last argument to
     * launchPurchaseFlow.
     */
    public static final int DEFAULT_VALUE = 0;
    public AdManager billingManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remove_ads);
        // The delayed task reads its entries 1.5 seconds later; if the list is still empty then,
        // the error message appears.
        billingManager = new AdManager(this);
        Handler handler = new Handler();
        priceText = findViewById(R.id.txt_price);
        closeIcon = findViewById(R.id.ic_close);
        backIcon = findViewById(R.id.ic_back);
        privacyLayout= findViewById(R.id.txt_privacy);


        // The two icons share the same onBackPressed handler; only which one is shown differs.
        closeIcon.setVisibility(View.VISIBLE);
        backIcon.setVisibility(View.GONE);


        // Posted to the main thread and run once, 1500 ms after onCreate.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = null;
                // The screen is treated as offline when there is no ConnectivityManager or no
                // active network.
                if (connMgr != null) {
                    networkInfo = connMgr.getActiveNetworkInfo();
                }
                boolean isConnected = networkInfo != null && networkInfo.isConnected();
                if (isConnected) {
                    // With no entries the method returns early: the price view shows the message
                    // and progress stays visible.
                    if (billingManager.entries.isEmpty()) {
                        priceText.setText("Something went wrong\n Try after some time!");
                        findViewById(R.id.ic_premium).setVisibility(View.GONE);
                        findViewById(R.id.txt_price).setVisibility(View.GONE);
                        findViewById(R.id.txt_price).setVisibility(View.VISIBLE);
                        findViewById(R.id.show_progress).setVisibility(View.VISIBLE);
                        return;
                    }
                    // Uses only the first pricing phase of the first offer of the first entry: for
                    // example, a formattedPrice of "€4.99" becomes "€4.99/ Year".
                    priceText.setText(((SubscriptionDetails.PricingPhase) billingManager.entries.get(DEFAULT_VALUE).offers.get(DEFAULT_VALUE).pricingPhases.get(DEFAULT_VALUE)).formattedPrice + "/ Year");
                    findViewById(R.id.ic_premium).setVisibility(View.VISIBLE);
                } else {
                    priceText.setText("No Internet Found !!!");
                    findViewById(R.id.ic_premium).setVisibility(View.GONE);
                }
                // Reached from both the priced branch and the offline branch; it shows the price
                // view and hides progress.
                findViewById(R.id.txt_price).setVisibility(View.VISIBLE);
                findViewById(R.id.show_progress).setVisibility(View.GONE);
            }
        }, 1500);

        privacyLayout.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View view) {

                try {
                    // If no app can open the link, startActivity throws and the catch drops the
                    // exception, so nothing visible happens.
                    String url = "http://privacy.example/2023/all-recovery-pp.html";
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(i);
                } catch (Exception ignored) {

                }
            }

        });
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

                // The activity is passed as the host for the billing flow together with productId.
                billingManager.billingClient.launchPurchaseFlow(SubscriptionnActivity.this, productId, DEFAULT_VALUE);
            }

        });
    }
    /**
     * Back always leads to a new MainActivityAF and finishes this screen, regardless of which
     * screen came before.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainActivityAF.class);
        startActivity(intent);
        finish();
    }
}
