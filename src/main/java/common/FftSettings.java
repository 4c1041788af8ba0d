package common;

import app.store.StringStore;

/** The FFT buffer size, kept as its string. */
public final class FftSettings implements StringStore {
    private String bufSize;

    @Override
    public String getValue() {
        return this.bufSize;
    }

    @Override
    public void setValue(String value) {
        this.bufSize = value;
    }
}
