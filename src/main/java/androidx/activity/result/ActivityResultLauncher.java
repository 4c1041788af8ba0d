package androidx.activity.result;

import providers.ProviderFactory;

/** The launcher one registration gives: its registry, key and request code (the contract is not used). */
public final class ActivityResultLauncher {
    public final ActivityResultRegistry registry;
    public final String key;
    public final int requestCode;

    public ActivityResultLauncher(ActivityResultRegistry registry, String key, int requestCode, ProviderFactory contract) {
        this.registry = registry;
        this.key = key;
        this.requestCode = requestCode;
    }
}
