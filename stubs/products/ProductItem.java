// Stand-in for the billing wrapper's owned product (the wrapper is not served).
package products;

public class ProductItem {
    public String productId;

    public ProductItem(String productId) {
        this.productId = productId;
    }
}
