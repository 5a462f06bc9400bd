/*
 * Two-argument callback that fills the dialog it is given with the item's label through
 * AppInfoContent.showText and returns that call's result.
 */
package app.core;

/** Dialog content naming the app the dialog is about. */
public final class IconItemAction implements TwoArgFunction {
    public final AbstractIconItem item;

    public IconItemAction(AbstractIconItem item, kotlin.coroutines.Continuation<?> continuation) {
        this.item = item;
    }

    @Override
    public Object invoke(Object dialog, Object continuation) {
        return AppInfoContent.showText(dialog, item.label);
    }
}
