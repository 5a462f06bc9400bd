/*
 * Keeps the ShownShortcutList being shown, an insertion-ordered set of shortcuts shown in the app
 * list, and two listener lists. The register and unregister overloads send untyped listeners to
 * the PopupView list and GestureCallback nodes to the node list.
 */
package app.core;

import java.util.ArrayList;

/** Keeps the shown conversation shortcuts and the views listening to their changes. */
public class ShortcutRegistry extends HostState implements Tagged, PrefsHelper, RegistrationTarget, SessionRegistry {
    public final ShownShortcutList shortcuts;
    /** The shortcuts shown in the app list. */
    public final java.util.Set<DatabaseShortcutItem> shownInAppList = new java.util.LinkedHashSet<>();
    /**
     * A plain list, so the same listener can be added twice, and removeListener then drops only
     * one copy.
     */
    public final ArrayList<PopupView> listeners = new ArrayList<>();
    /** The session nodes bound to a scope, which show these shortcuts. */
    public final java.util.List<GestureCallback> nodes = new java.util.concurrent.CopyOnWriteArrayList<>();

    public ShortcutRegistry(ShownShortcutList shortcuts) {
        this.shortcuts = shortcuts;
    }

    @Override
    public java.util.Set<DatabaseShortcutItem> getShownList() {
        return shownInAppList;
    }

    /** The shown list when it holds shortcut, else null. */
    @Override
    public ShownShortcutList getShownList(DatabaseShortcutItem shortcut, boolean flag) {
        // The answer depends only on whether items contains the shortcut by equals; flag is not
        // read.
        return shortcuts.items.contains(shortcut) ? shortcuts : null;
    }

    public final void addListener(PopupView listener) {
        listeners.add(listener);
    }

    public final void removeListener(PopupView listener) {
        listeners.remove(listener);
    }

    @Override
    public void register(Object listener) {
        // Any object other than a PopupView throws ClassCastException here.
        addListener((PopupView) listener);
    }

    @Override
    public void register(GestureCallback node) {
        // nodes is copy-on-write, so nodes can be added or removed while another thread iterates
        // the list, without a ConcurrentModificationException.
        nodes.add(node);
    }

    @Override
    public void remove(GestureCallback node) {
        nodes.remove(node);
    }

    @Override
    public void unregister(Object listener) {
        removeListener((PopupView) listener);
    }
}
