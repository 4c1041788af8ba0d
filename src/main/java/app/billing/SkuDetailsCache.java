/*
 * Holds the latest product details; BillingResponseHandler replaces its contents under this
 * class's lock.
 */
package app.billing;

import java.util.Vector;

public abstract class SkuDetailsCache {

    public static final Vector cache = new Vector();
}
