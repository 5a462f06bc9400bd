/*
 * Acts only through the controller's icon pack source.
 */
package app.core;

// After the icon assistant is switched on, lifts a diagnostics pause so it runs again.
public final class IconAssistantToggleAction implements TwoArgFunction {
    public final IconSyncManager controller;

    public IconAssistantToggleAction(IconSyncManager controller, kotlin.coroutines.Continuation<?> continuation) {
        this.controller = controller;
    }

    @Override
    public Object invoke(Object host, Object continuation) {
        IconPackSource source = controller.packageManager;
        // Clears the disabled flag only while the assistant is enabled. When the assistant is off,
        // the flag stays and the call just returns Unit.
        if (source.getEnabled()) {
            source.setAssistantDisabled(false);
        }
        return kotlin.Unit.INSTANCE;
    }
}
