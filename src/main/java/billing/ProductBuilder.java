/*
 * Mutable holder; build copies its productId and productType into a new Product.
 */
package billing;

public final class ProductBuilder {
    public String productId;
    public String productType;

    public ProductBuilder(Object unused) {
    }

    public final Product build() {
        return new Product(this.productId, this.productType);
    }
}
