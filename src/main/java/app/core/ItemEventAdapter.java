package app.core;

/**
 * Abstract base adapter for {@link ItemEventListener} with empty default callbacks.
 * <p>
 * The added and removed callbacks forward to overridable hooks.
 */
public abstract class ItemEventAdapter implements ItemEventListener {

    /**
     * Called from {@link #onItemAdded(ItemInfo)}.
     */
    @Override
    public void handleAdded(ItemInfo item) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onStarted() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onReset() {
    }

    /**
     * Called when a property update is requested.
     */
    @Override
    public void onPropChanged(ItemInfo item) {
    }

    /**
     * Called from {@link #onItemRemoved(ItemInfo)}.
     */
    @Override
    public void handleRemoved(ItemInfo item) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onItemAdded(ItemInfo item) {
        // Subclasses override handleAdded instead of this method, which is final so every added
        // event always reaches the hook with the same item.
        handleAdded(item);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onItemRemoved(ItemInfo item) {
        // Final for the same reason as onItemAdded: removal is always routed through
        // handleRemoved, and the default hook ignores it.
        handleRemoved(item);
    }
}
