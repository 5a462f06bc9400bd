/*
 * Base for picker screens: subclasses supply applying and finishing, and may launch work in scope.
 * The button manager and view model arrive typed but are kept as Object.
 */
package app.core;

/** A screen where the user picks an icon pack; applies the pick and finishes. */
public abstract class IconPackPicker {
    public final Object buttonManager;
    public final Object viewModel;
    public final kotlinx.coroutines.CoroutineScope scope;

    protected IconPackPicker(ButtonManager buttonManager, IconPackViewModel viewModel, kotlinx.coroutines.CoroutineScope scope) {
        this.buttonManager = buttonManager;
        this.viewModel = viewModel;
        this.scope = scope;
    }

    public abstract void applyIconPack();

    public abstract void finishSelection();
}
