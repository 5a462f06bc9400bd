package app.core;

/**
 * Home-screen card item shown for a notice; kind is the notice it was built for.
 */
public abstract class SlotViewItem {
    public final NoticeKind kind;

    protected SlotViewItem(NoticeKind kind) {
        this.kind = kind;
    }
}
