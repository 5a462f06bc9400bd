/*
 * Immutable holder for five collaborators: an editor scope, drawer state, profile controller,
 * error reporter and theme manager, all passed once through the constructor.
 */
package app.core;

import dralalio.launcher.theming.ThemeManager;

public final class AppDependencies2 {
    public final EditorScope first;
    public final DrawerState second;
    public final ManagedProfileController third;

    public final ErrorReporter fourth;
    public final ThemeManager fifth;

    /**
     * Arguments map to first through fifth by position only, so match callers by order and type.
     */
    public AppDependencies2(EditorScope epoxyColorsRepository, DrawerState editorEpoxyController, ManagedProfileController epoxyHeaderFactory, ErrorReporter epoxyHeadersRepository, ThemeManager epoxyHeadersManager) {
        this.first = epoxyColorsRepository;
        this.second = editorEpoxyController;
        this.third = epoxyHeaderFactory;
        this.fourth = epoxyHeadersRepository;
        this.fifth = epoxyHeadersManager;
    }
}
