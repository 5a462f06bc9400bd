/*
 * Builds dialog content from a shortcut item; invoke shows one line of text.
 */
package app.core;

// Content of the "shortcut not available" dialog: names the app the shortcut belongs to.
public final class ErrorDismissAction implements TwoArgFunction {
    private final DatabaseShortcutItem item;
    private final DialogBuilder builder;

    public ErrorDismissAction(DatabaseShortcutItem item, DialogBuilder builder, kotlin.coroutines.Continuation completion) {
        this.item = item;
        this.builder = builder;
    }

    @Override
    public Object invoke(Object dialog, Object continuation) {
        // The target package is shown when it is set; a shortcut without one falls back to its
        // label.
        return AppInfoContent.showText(dialog, item.targetPackage != null ? item.targetPackage : item.label);
    }
}
