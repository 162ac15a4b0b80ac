// Stand-in for the billing wrapper's product details (the wrapper is not served); also the
// purchase JSON the splash screen reads back with Gson.
package products;

public class ProductConfig {
    public String productId;
    /** Null for a product that is not a subscription. */
    public SubscriptionDetails subscriptionDetails;

    public ProductConfig(String productId, SubscriptionDetails subscriptionDetails) {
        this.productId = productId;
        this.subscriptionDetails = subscriptionDetails;
    }
}
