/*
 * Toolbar button whose click calls its action's invoke; the text field starts null and is set
 * separately.
 */
package app.core;

/**
 * The action button of a toolbar state; a click runs its action.
 */
public final class ToolbarButton {
    public final ValueProvider action;
    /** The editable text the button acts on, when it has one. */
    public android.text.Editable text;

    public ToolbarButton(ValueProvider action) {
        this.action = action;
    }

    public final void click() {
        this.action.invoke();
    }
}
