// Stand-in for the billing library wrapper's event listener (the wrapper is not served): what
// BillingClientWrapper reports to the app.
package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;

import products.ProductConfig;

public interface BillingEventListener {
    void notSubscribedc();

    void onBillingEnableError(BillingResult result, String error);

    void onBillingSubscribe(boolean isBilled, String productId);

    void onBillingReady();

    void onPurchaseHistoryProductQuery(ArrayList<ProductConfig> purchaseHistory);

    void onBillingClientSetupFinished();

    void onBillingError(BillingResult result, String error);

    void onSkuProductQuery(ArrayList<ProductConfig> products);

    void onSubscriptionHistoryProductQuery(ArrayList<ProductConfig> subscriptionHistory);

    void onPurchaseAcknowledged(Purchase item);

    void onPurchaseFlowComplete(boolean success, Purchase purchase);
}
