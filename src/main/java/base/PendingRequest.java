package base;

/** An action of a permission request: kind 0 when granted, 1 when denied. */
public final class PendingRequest implements Runnable {
    public final int kind;
    public final Runnable action;

    public PendingRequest(int kind, Runnable action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void run() {
        this.action.run();
    }
}
