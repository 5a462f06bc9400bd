package app.core;

public final class ButtonToken extends BaseItem2
{
    public final ActionSetupResult label;
    public final SuspendFunction action;

    public ButtonToken(CharSequence sequence, int start, int end, ActionSetupResult label, SuspendFunction action) {
        // All three flags go to the base as false and the range is [start, end) of the given
        // sequence.
        super(sequence, false, false, false, start, end);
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
