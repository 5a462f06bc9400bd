/*
 * A sheet row inflated from its own layout and filled in by a binder callback.
 */
package app.core;

/**
 * A sheet row with its own layout; once the layout is inflated, the binder gets the shown sheet
 * and the row's view to fill it in.
 */
public final class HostIntegration extends SheetItem {
    public final int layoutId;
    public final kotlin.jvm.functions.Function2 binder;

    public HostIntegration(int layoutId, kotlin.jvm.functions.Function2 binder, int position) {
        // Hands position and layout id up to SheetItem, in that order.
        super(position, layoutId);
        this.layoutId = layoutId;
        this.binder = binder;
    }
}
