/*
 * Mutable set of dialog extras that a builder fills and the shown dialog reads. Flags and single
 * slots are plain public fields. Buttons and list rows are final lists that only grow, kept in the
 * order they were added. The nested Button, TextInput, ListRow and ToggleRow types are immutable
 * once built, and their callbacks are only stored here, never run.
 */
package app.core;

import java.util.ArrayList;

/**
 * The parts of a dialog that its DialogBuilder does not hold itself: whether the user may close
 * it, its icon, how the message is shown, the extra buttons, an optional text input, list rows
 * and a toggle row. SheetDialog reads all of it when the dialog is shown.
 */
public final class HostHolder {
    /** Back press and outside taps close the dialog. */
    public boolean cancelable = true;
    /**
     * The dialog's content shows at once; otherwise a dialog with custom content keeps its
     * content hidden until the custom content block has run.
     */
    public boolean visible;
    /** The dialog stays open until code closes it, whatever cancelable says. */
    public boolean persistent;
    /**
     * Zero, the Java default, until set.
     */
    public int iconRes;
    /**
     * Both message flags start false.
     */
    public boolean messageCentered;
    public boolean messageSelectable;
    /**
     * The list object is final: buttons are appended to it, and the list is never replaced as a
     * whole.
     */
    public final ArrayList<Button> buttons = new ArrayList<>();
    /**
     * Null until set, which leaves the input out.
     */
    public TextInput textInput;
    public final ArrayList<ListRow> listRows = new ArrayList<>();
    /**
     * Null until set, like textInput.
     */
    public ToggleRow toggleRow;

    /** A button below the message, in the order added; the role is reported as the result. */
    public static final class Button {
        public final CharSequence text;
        public final CharSequence subtitle;
        public final ActionSetupResult role;
        public final boolean emphasized;
        public final boolean closeOnClick;
        public final SuspendFunction action;

        public Button(CharSequence text, CharSequence subtitle, ActionSetupResult role, boolean emphasized, boolean closeOnClick, SuspendFunction action) {
            this.text = text;
            this.subtitle = subtitle;
            this.role = role;
            this.emphasized = emphasized;
            this.closeOnClick = closeOnClick;
            this.action = action;
        }
    }

    /**
     * A single text field. setup runs once with (dialog, input layout, edit text), validator on
     * every change with the same arguments and returns whether the submit button is enabled, and
     * submit returns whether the dialog may close. A positive maxLength shows a counter.
     */
    public static final class TextInput {
        public final CharSequence text;
        public final CharSequence helperText;
        public final CharSequence hint;
        public final int maxLength;
        public final int inputType;
        public final CharSequence buttonText;
        /**
         * setup, submit and validator each take the three arguments described above. The raw
         * Function3 type leaves their argument and result types unchecked at compile time.
         */
        public final kotlin.jvm.functions.Function3 setup;
        public final kotlin.jvm.functions.Function3 submit;
        public final kotlin.jvm.functions.Function3 validator;

        public TextInput(CharSequence text, CharSequence helperText, CharSequence hint, int maxLength, int inputType, CharSequence buttonText, kotlin.jvm.functions.Function3 setup, kotlin.jvm.functions.Function3 submit, kotlin.jvm.functions.Function3 validator) {
            this.text = text;
            this.helperText = helperText;
            this.hint = hint;
            this.maxLength = maxLength;
            this.inputType = inputType;
            this.buttonText = buttonText;
            this.setup = setup;
            this.submit = submit;
            this.validator = validator;
        }
    }

    /** A tappable row with an icon, a title and an optional subtitle. */
    public static final class ListRow {
        public final CharSequence title;
        public final CharSequence subtitle;
        /**
         * The icon is a resource id held as a plain int.
         */
        public final int iconRes;
        public final SuspendFunction action;

        public ListRow(CharSequence title, CharSequence subtitle, int iconRes, SuspendFunction action) {
            this.title = title;
            this.subtitle = subtitle;
            this.iconRes = iconRes;
            this.action = action;
        }
    }

    /**
     * A row with an icon, a title and a switch. onToggle runs with (dialog, new state) when the
     * switch flips and onClick with (dialog, row) when the row itself is tapped.
     */
    public static final class ToggleRow {
        /**
         * icon is untyped, so its kind is not checked here.
         */
        public final Object icon;
        public final CharSequence title;
        /**
         * Initial switch state; the field is final, so flips are not written back to this row.
         */
        public final boolean checked;
        public final SuspendFunction onToggle;
        public final SuspendFunction onClick;

        public ToggleRow(Object icon, CharSequence title, boolean checked, SuspendFunction onToggle, SuspendFunction onClick) {
            this.icon = icon;
            this.title = title;
            this.checked = checked;
            this.onToggle = onToggle;
            this.onClick = onClick;
        }
    }
}
