/*
 * Holds the saved state, icon store, icon editor navigator and dialog state as final references;
 * the constructor only assigns them and starts nothing.
 */
package app.core;

/** Controls the recents list. */
public final class RecentsController {
    public final SavedState savedState;
    public final IconStore icons;
    public final IconEditorNavigator navigator;
    public final DialogState dialogState;

    public RecentsController(SavedState savedState, IconStore icons, IconEditorNavigator navigator, DialogState dialogState) {
        this.savedState = savedState;
        this.icons = icons;
        this.navigator = navigator;
        this.dialogState = dialogState;
    }
}
