/*
 * Declares the callback through which item pages report that an item's state switched.
 */
package app.core;

/** Drawer of app pages; pages report item state changes through its ItemCallback. */
public abstract class AbstractAppDrawer {
    public interface ItemCallback {
        void onStateChanged(AbstractIconItem item, boolean enabled);
    }
}
