package app.core;

import java.util.ArrayList;

/** Keeps the shown conversation shortcuts and the views listening to their changes. */
public class ShortcutRegistry implements Tagged {
    public final ShownShortcutList shortcuts;
    public final ArrayList<PopupView> listeners = new ArrayList<>();

    public ShortcutRegistry(ShownShortcutList shortcuts) {
        this.shortcuts = shortcuts;
    }

    public final void addListener(PopupView listener) {
        listeners.add(listener);
    }

    public final void removeListener(PopupView listener) {
        listeners.remove(listener);
    }

    @Override
    public void register(Object listener) {
        addListener((PopupView) listener);
    }

    @Override
    public void unregister(Object listener) {
        removeListener((PopupView) listener);
    }
}
