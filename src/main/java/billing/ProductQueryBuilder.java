package billing;

import java.util.List;

/** Builds the params of a product details query: the products to query. */
public final class ProductQueryBuilder {
    public List products;
}
