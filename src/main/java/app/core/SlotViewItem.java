/*
 * Passes viewType to ActionView and keeps the NoticeKind fixed for the item's life.
 */
package app.core;

/**
 * Home-screen card item shown for a notice; kind is the notice it was built for.
 */
public abstract class SlotViewItem extends ActionView {
    public final NoticeKind kind;

    protected SlotViewItem(int viewType, NoticeKind kind) {
        super(viewType);
        this.kind = kind;
    }
}
