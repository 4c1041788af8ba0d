package store;

/** The event store's schema. */
public final class StoreSchema {
    public static final StoreSchema INSTANCE = new StoreSchema();

    private StoreSchema() {
    }
}
