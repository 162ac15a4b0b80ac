/*
 * Sets up a billing client for a single product id and acts on its callbacks. A subscription or an
 * acknowledged purchase turns on the ads-removed preference, and queried products that carry
 * subscription details are collected into a shared list. The constructor does all the work in
 * order: it fills the id list, sets the query flags, calls init() and then attaches the listener.
 * Eight of the eleven callbacks are left empty.
 */
package belnobex;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import billing.BillingClientWrapper;
import billing.BillingEventListener;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import products.ProductConfig;
import products.SubscriptionDetails;

import java.util.ArrayList;
import java.util.List;

public class AdManager {
    public BillingClientWrapper billingClient;
    /**
     * Product ids handed to the wrapper by reference, so the wrapper sees this same list; the
     * constructor adds one id.
     */
    public ArrayList<String> arrayList = new ArrayList<>();
    public List<ProductConfig> list3 = new ArrayList<>();
    /**
     * Subscription details of the products the billing client reports, read by both subscription
     * screens.
     */
    public List<SubscriptionDetails> entries = new ArrayList<>();


    public AdManager(Context con) {


        // Captured by the listener below; each callback that writes the ads-removed flag goes
        // through this instance.
        IntroPreferences preferences = new IntroPreferences(con);
        arrayList.add("life_7022");


        // Create the billing client.
        BillingClientWrapper clientWrapper = new BillingClientWrapper(con, "YOUR_BASE64_ENCODED_PUBLIC_KEY");
        // Add all of the product ids.
        clientWrapper.productIds = arrayList;
        clientWrapper.shouldQueryProductDetails =
                true;
        clientWrapper.shouldQuerySubscriptionsHistory =
                true;
        clientWrapper.shouldQueryPurchaseHistory =
                true;

        clientWrapper.init();
        billingClient = clientWrapper;
        // The listener is assigned after init() has been called, and its callbacks use the
        // preferences and entries captured here.
        billingClient.billingEventListener = new BillingEventListener() {
            @Override
            public void notSubscribedc() {

            }

            @Override
            public void onBillingEnableError(@NonNull BillingResult result, @Nullable String error) {

            }

            @Override
            public void onBillingSubscribe(boolean isBilled, String productId) {

                // The flag is set to true whatever isBilled and productId hold.
                preferences.setisAdsRemove(true);


            }

            @Override
            public void onBillingReady() {


            }

            @Override
            public void onPurchaseHistoryProductQuery(@NonNull ArrayList<ProductConfig> purchaseHistory) {

            }

            @Override
            public void onBillingClientSetupFinished() {
            }

            @Override
            public void onBillingError(@NonNull BillingResult result, @Nullable String error) {

            }

            @Override
            public void onSkuProductQuery(@NonNull ArrayList<ProductConfig> products) {
                // Products without subscription details are skipped, and entries is only appended
                // to and never cleared, so a repeated query adds the same details again.
                for (ProductConfig product : products) {
                    if (product.subscriptionDetails != null) {
                        entries.add(product.subscriptionDetails);
                    }
                }
            }

            @Override
            public void onSubscriptionHistoryProductQuery(@NonNull ArrayList<ProductConfig> subscriptionHistory) {

            }

            @Override
            public void onPurchaseAcknowledged(@NonNull Purchase item) {
                // An acknowledged purchase sets the same flag as a subscription.
                preferences.setisAdsRemove(true);
            }

            @Override
            public void onPurchaseFlowComplete(boolean success, @Nullable Purchase purchase) {

            }
        };
    }
}
