/*
 * Abstract base that stores one handler; the nested Handler interface is the callback that
 * receives the picked icon item.
 */
package app.core;

/** Owner of the handler that takes an icon item picked in settings. */
public abstract class Taggable {
    public final Handler itemHandler;

    protected Taggable(Handler itemHandler) {
        this.itemHandler = itemHandler;
    }

    public interface Handler {
        void handle(AbstractIconItem item);
    }
}
