/*
 * Bundles the collaborators that icon editing on the home pager needs.
 */
package app.core;

/** State of the home pager and its icon editing. */
public final class PagerState {
    public final IconEditorNavigator navigator;
    public final IconPackInfo iconPackInfo;
    public final ActionHandler actionHandler;
    public final IconCache iconCache;
    public final HelpItemFactory helpItems;
    public final Marker7 gate;
    public final EditorScope editorScope;

    /**
     * Stores each collaborator as given, with no copy or null check.
     */
    public PagerState(IconEditorNavigator navigator, IconPackInfo iconPackInfo, ActionHandler actionHandler, IconCache iconCache, HelpItemFactory helpItems, Marker7 gate, EditorScope editorScope) {
        this.navigator = navigator;
        this.iconPackInfo = iconPackInfo;
        this.actionHandler = actionHandler;
        this.iconCache = iconCache;
        this.helpItems = helpItems;
        this.gate = gate;
        this.editorScope = editorScope;
    }
}
