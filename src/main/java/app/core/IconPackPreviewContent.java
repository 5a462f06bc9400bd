/*
 * Two-argument callback that fills the dialog it is given with iconPackName through
 * AppInfoContent.showText and returns that call's result.
 */
package app.core;

// Dialog content naming the icon pack being applied.
public final class IconPackPreviewContent implements TwoArgFunction {
    public final String iconPackName;
    public final IconSyncManager controller;

    public IconPackPreviewContent(String iconPackName, IconSyncManager controller,
            kotlin.coroutines.Continuation<?> continuation) {
        this.iconPackName = iconPackName;
        this.controller = controller;
    }

    @Override
    public Object invoke(Object dialog, Object continuation) {
        return AppInfoContent.showText(dialog, iconPackName);
    }
}
