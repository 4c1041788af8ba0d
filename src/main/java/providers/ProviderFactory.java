/*
 * Supplies a value chosen by kind on each get call. Kind 8 gives a new single-thread executor
 * wrapper every time, 9 a fixed event string, 10 the schema singleton, 11 the default store config
 * and 12 a ClockSource of 1. Any other kind, such as 15 from MainThreadHandler, gives a
 * ClockSource of 0.
 */
package providers;

import app.clock.ClockSource;

import app.flow.ValueSupplier;

import java.util.concurrent.Executors;

import runtime.ExecutorWrapper;

import store.StoreConfig;
import store.StoreSchema;

public final class ProviderFactory implements ValueSupplier {
    public final int kind;

    public ProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 8:
                return new ExecutorWrapper(Executors.newSingleThreadExecutor());
            case 9:
                return "com.google.android.datatransport.events";
            case 10:
                return StoreSchema.INSTANCE;
            case 11:
                StoreConfig config = StoreConfig.DEFAULT;
                // A null default config throws rather than being returned.
                if (config == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return config;
            case 12:
                return new ClockSource(1);
            default:
                return new ClockSource(0);
        }
    }

    public ProviderFactory(int kind, int extra) {
        this.kind = kind;
    }
}
