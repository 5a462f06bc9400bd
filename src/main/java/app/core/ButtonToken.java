package app.core;

public final class ButtonToken extends BaseItem2
{
    public final ActionSetupResult label;
    public final SuspendFunction action;

    public ButtonToken(CharSequence sequence, int start, int end, ActionSetupResult label, SuspendFunction action) {
        // Button text is not selectable; start is the row's position and end its layout. The
        // sheet places buttons by type and layout, so the view type stays 0.
        super(sequence, false, start, end, 0);
        this.label = label;
        this.action = action;
    }

    @Override
    public final String toString() {
        // The label and action are withheld from the text form, and the opening parenthesis is
        // never closed.
        return "Button(t=***";
    }
}
