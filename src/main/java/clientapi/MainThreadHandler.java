/*
 * Holds one shared instance, created at class load from a kind-15 ProviderFactory and the main
 * looper; its handler field is that factory.
 */
package clientapi;

import android.os.Looper;

import providers.ProviderFactory;

public final class MainThreadHandler {
    public static final MainThreadHandler main;
    public final ProviderFactory handler;

    static {
        main = new MainThreadHandler(new ProviderFactory(15, 0), Looper.getMainLooper());
    }

    public MainThreadHandler(ProviderFactory providerFactory, Looper looper) {
        this.handler = providerFactory;
    }
}
