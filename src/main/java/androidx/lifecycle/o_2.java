package androidx.lifecycle;

import java.util.List;

/** Params builder of a product details query: a holds the products. */
public final class o_2 {
    public List a;
}
