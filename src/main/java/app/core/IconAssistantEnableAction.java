/*
 * Sheet action that stores the requested icon assistant state in the icon source's preferences.
 */
package app.core;

// Turns the icon assistant on or off as the sheet's buttons ask.
public final class IconAssistantEnableAction implements SuspendFunction {
    public final IconSyncManager controller;
    public final IconAssistantHost host;
    public final int id;

    public IconAssistantEnableAction(IconSyncManager controller, IconAssistantHost host,
            kotlin.coroutines.Continuation<?> continuation, int id) {
        this.controller = controller;
        this.host = host;
        this.id = id;
    }

    @Override
    public Object invoke(Object sheetHost, Object wanted, Object continuation) {
        // wanted is unboxed, so a null value throws. apply updates the in-memory preferences at
        // once and writes to disk in the background.
        controller.packageManager.getPrefs().edit()
                .putBoolean("dralalio.launcher.key.ICON_ASSISTANT_ENABLED", (Boolean) wanted).apply();
        return kotlin.Unit.INSTANCE;
    }
}
