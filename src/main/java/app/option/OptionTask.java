package app.option;

import app.store.StringStore;

/** Hands the chosen value of a drop-down to its listener. */
public final class OptionTask implements Runnable {
    public final StringStore listener;
    public final String value;

    public OptionTask(StringStore listener, String value) {
        this.listener = listener;
        this.value = value;
    }

    @Override
    public final void run() {
        this.listener.setValue(this.value);
    }
}
