package billing;

/** One product of a product details query. */
public final class Product {
    public final String productId;
    public final String productType;

    Product(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }
}
