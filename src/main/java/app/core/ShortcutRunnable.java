/*
 * Runnable that hands its run call to the wrapped item, which must itself be a Runnable or the
 * cast throws.
 */
package app.core;

/** Runs a loaded shortcut item (kind 0) once it stands in its folder. */
public final class ShortcutRunnable implements Runnable {
    public final Object item;
    public final int kind;

    public ShortcutRunnable(Object item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((Runnable) item).run();
    }
}
