/*
 * Holds no fields; building one takes the editor scope, the app and category stores and an
 * accessibility delegate.
 */
package app.core;

/**
 * State of the launcher screens as the container hands it to the changelog and action hosts; it
 * is built from the editor scope with the app and category stores.
 */
public final class ScreenState {

    public ScreenState(EditorScope editorScope, AppStore appStore, CategoryStore categoryStore, AccessibilityDelegate2 accessibility) {
    }
}
