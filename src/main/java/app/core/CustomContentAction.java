/*
 * Writes the label of each app that the icon pack left without an icon into the dialog, one text
 * per app.
 */
package app.core;

/** Content of the icons-applied dialog: the apps that still have no icon from the pack. */
public final class CustomContentAction implements TwoArgFunction {
    public final IconSyncManager manager;

    public CustomContentAction(IconSyncManager manager, kotlin.coroutines.Continuation<?> continuation) {
        this.manager = manager;
    }

    @Override
    public Object invoke(Object dialog, Object continuation) {
        // The list is read on each call; an empty list leaves the dialog without text.
        for (AbstractIconItem item : manager.packageManager.missingIcons) {
            AppInfoContent.showText(dialog, item.label);
        }
        return kotlin.Unit.INSTANCE;
    }
}
