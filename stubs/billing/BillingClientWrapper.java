// Stand-in for the Play Billing wrapper the app drives (not served). There is no store here: it
// answers unpaid. It owns no product and knows no product details unless a test adds them to
// storeOwned / storeProducts, and every purchase flow ends unsuccessful. Results reach the
// listener on the main looper, as the real client reports them asynchronously.
package billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import products.ProductConfig;
import products.ProductItem;

public class BillingClientWrapper {
    /** The products the store says this user owns. Empty: only a test adds to it. */
    public static final List<ProductItem> storeOwned = new ArrayList<>();
    /** The product details the store knows. Empty: only a test adds to it. */
    public static final List<ProductConfig> storeProducts = new ArrayList<>();

    public final Context context;
    public final String base64PublicKey;
    public List<String> productIds = new ArrayList<>();
    public boolean shouldQueryProductDetails;
    public boolean shouldQuerySubscriptionsHistory;
    public boolean shouldQueryPurchaseHistory;
    public BillingEventListener billingEventListener;
    public boolean purchasesLoaded;
    public final ArrayList<ProductItem> ownedProducts = new ArrayList<>();
    private boolean ready;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BillingClientWrapper(Context context, String base64PublicKey) {
        this.context = context;
        this.base64PublicKey = base64PublicKey;
    }

    /** Connects, loads the owned products and runs the queries that the flags ask for. */
    public void init() {
        handler.post(() -> {
            ready = true;
            ownedProducts.addAll(storeOwned);
            purchasesLoaded = true;
            if (billingEventListener == null) {
                return;
            }
            billingEventListener.onBillingClientSetupFinished();
            billingEventListener.onBillingReady();
            if (shouldQueryProductDetails) {
                billingEventListener.onSkuProductQuery(products(false));
            }
            if (shouldQueryPurchaseHistory) {
                billingEventListener.onPurchaseHistoryProductQuery(products(true));
            }
            if (shouldQuerySubscriptionsHistory) {
                billingEventListener.onSubscriptionHistoryProductQuery(products(true));
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** There is no store to pay in: the flow ends unsuccessful, with no purchase. */
    public void launchPurchaseFlow(Activity activity, String productId, int offerIndex) {
        handler.post(() -> {
            if (billingEventListener != null) {
                billingEventListener.onPurchaseFlowComplete(false, null);
            }
        });
    }

    /** The store's details of productIds; with ownedOnly, of those among them that are owned. */
    private ArrayList<ProductConfig> products(boolean ownedOnly) {
        ArrayList<ProductConfig> result = new ArrayList<>();
        for (ProductConfig product : storeProducts) {
            if (productIds.contains(product.productId) && (!ownedOnly || owns(product.productId))) {
                result.add(product);
            }
        }
        return result;
    }

    private boolean owns(String productId) {
        for (ProductItem item : ownedProducts) {
            if (item.productId.equals(productId)) {
                return true;
            }
        }
        return false;
    }
}
