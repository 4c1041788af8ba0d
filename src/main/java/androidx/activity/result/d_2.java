package androidx.activity.result;

import providers.ProviderFactory;

/** The launcher one registration gives: its registry, key and request code (the contract is not used). */
public final class d_2 {
    public final g a;
    public final String b;
    public final int c;

    public d_2(g registry, String key, int requestCode, ProviderFactory contract) {
        this.a = registry;
        this.b = key;
        this.c = requestCode;
    }
}
