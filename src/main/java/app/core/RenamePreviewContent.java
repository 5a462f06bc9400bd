/*
 * Builds dialog content showing the item's label. The label is read when invoke runs, so it
 * reflects any rename made since construction.
 */
package app.core;

// Dialog content showing the item's current label above the rename field.
public final class RenamePreviewContent implements TwoArgFunction {
    public final RenameController controller;

    public RenamePreviewContent(RenameController controller, kotlin.coroutines.Continuation<?> continuation) {
        this.controller = controller;
    }

    @Override
    public Object invoke(Object dialog, Object continuation) {
        return AppInfoContent.showText(dialog, ((LauncherItem) controller.item).label);
    }
}
