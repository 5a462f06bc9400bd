package app.core;

/**
 * The action button of a toolbar state; a click runs its action.
 */
public final class ToolbarButton {
    public final ValueProvider action;

    public ToolbarButton(ValueProvider action) {
        this.action = action;
    }

    public final void click() {
        this.action.invoke();
    }
}
