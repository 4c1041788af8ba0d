package billing;

import java.util.List;

/** A product details query: the products of the params builder. */
public final class ProductQuery {
    public final List products;

    public ProductQuery(ProductQueryBuilder builder) {
        this.products = builder.products;
    }
}
