/*
 * Builds the screen reflectively through its no-argument constructor, then calls show.
 */
package app.action;

import appbase.BaseScreen;

/** Shows a new screen of the given class. */
public final class MenuAction implements Runnable {
    public final Class screenClass;

    public MenuAction(Class screenClass) {
        this.screenClass = screenClass;
    }

    @Override
    public final void run() {
        try {
            ((BaseScreen) this.screenClass.getDeclaredConstructor().newInstance()).show();
        } catch (ReflectiveOperationException e) {
            // Reflection failures, such as a missing no-argument constructor, are rethrown
            // unchecked.
            throw new RuntimeException(e);
        }
    }
}
