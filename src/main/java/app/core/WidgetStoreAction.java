/*
 * Runnable that applies one update to a WidgetRepository for a clicked item when it runs; the
 * kind, fixed at construction, selects markProviderMissing or removeRestored.
 */
package app.core;

/** Store update posted from a widget view; kind 3 marks the item's provider missing. */
public final class WidgetStoreAction implements Runnable {
    public final WidgetRepository repository;
    public final int kind;
    public final ClickEvent item;

    public WidgetStoreAction(WidgetRepository repository, int kind, ClickEvent item) {
        this.repository = repository;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public void run() {
        // Any kind other than 3 falls through to removeRestored, so an unexpected kind is not
        // rejected.
        if (kind == 3) {
            repository.markProviderMissing(item);
        } else {
            repository.removeRestored(item);
        }
    }
}
