package androidx.lifecycle;

import java.util.ArrayList;

/** The lifecycle of one owner: its current state and the observers told of each move. */
public final class m_2 {
    /** Told each move from one state to another. */
    public interface Observer {
        void onStateChanged(h_2 from, h_2 to);
    }

    public final k_2 a;
    public final ArrayList<Observer> n = new ArrayList<>();
    public h_2 o = h_2.INITIALIZED;

    public m_2(k_2 owner) {
        this.a = owner;
    }

    public final void b(Observer observer) {
        this.n.add(observer);
    }

    /** Moves to the state and tells the observers; a move to the current state does nothing. */
    public final void c(h_2 state) {
        h_2 from = this.o;
        if (from == state) {
            return;
        }
        this.o = state;
        // A copy, so observers may add observers while being told.
        for (Observer observer : new ArrayList<>(this.n)) {
            observer.onStateChanged(from, state);
        }
    }
}
