package app.core;

/**
 * Joins a screen list's items, held by the list differ, to the feedback service that the list's
 * item views use for haptics and visibility effects.
 */
public final class AdapterBridge {
    public final ListDiffer listDiffer;
    public final AccessibilityDelegate2 visibilityHost;

    public AdapterBridge(ListDiffer listDiffer, AccessibilityDelegate2 visibilityHost) {
        this.listDiffer = listDiffer;
        this.visibilityHost = visibilityHost;
    }
}
