package androidx.lifecycle;

import java.util.ArrayList;

/** The lifecycle of one owner: its current state and the observers told of each move. */
public final class LifecycleRegistry {
    /** Told each move from one state to another. */
    public interface Observer {
        void onStateChanged(LifecycleState from, LifecycleState to);
    }

    public final LifecycleOwner owner;
    public final ArrayList<Observer> observers = new ArrayList<>();
    public LifecycleState state = LifecycleState.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    public final void addObserver(Observer observer) {
        this.observers.add(observer);
    }

    /** Moves to the state and tells the observers; a move to the current state does nothing. */
    public final void setCurrentState(LifecycleState state) {
        LifecycleState from = this.state;
        if (from == state) {
            return;
        }
        this.state = state;
        // A copy, so observers may add observers while being told.
        for (Observer observer : new ArrayList<>(this.observers)) {
            observer.onStateChanged(from, state);
        }
    }
}
