package billing;

import java.util.List;

/** A product details query: the products of the params builder. */
public final class ProductQuery {
    public final List products;

    public ProductQuery(androidx.lifecycle.o_2 builder) {
        this.products = builder.a;
    }
}
