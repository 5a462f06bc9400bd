/*
 * Immutable value describing toolbar contents, with equals, hashCode and toString built from all
 * five fields. The main constructor takes a mask whose bits force fields to their defaults. The
 * three-argument constructor passes bit 16, so its button is always null.
 */
package app.core;

/**
 * Toolbar state: text, editability, header position, cursor placement and button.
 */
public final class ToolbarState {
    public final CharSequence text;
    public final boolean isEditable;
    public final Integer headerPosition;
    public final boolean moveCursorToEnd;
    public final ToolbarButton button;

    /**
     * Bits set in {@code defaultsMask} replace the matching argument with its default;
     * bit 2 makes the state non-editable.
     */
    public ToolbarState(CharSequence text, Integer headerPosition, boolean moveCursorToEnd, ToolbarButton button, int defaultsMask) {
        // Editability comes only from bit 2, since there is no editable argument; any mask without
        // bit 2 yields true.
        boolean editable = (defaultsMask & 2) == 0;
        // For example, mask 20 (16 + 4) clears headerPosition and button, keeps moveCursorToEnd
        // and leaves the state editable.
        Integer position = (defaultsMask & 4) != 0 ? null : headerPosition;
        boolean moveToEnd = (defaultsMask & 8) != 0 ? false : moveCursorToEnd;
        ToolbarButton toolbarButton = (defaultsMask & 16) != 0 ? null : button;
        this.text = text;
        this.isEditable = editable;
        this.headerPosition = position;
        this.moveCursorToEnd = moveToEnd;
        this.button = toolbarButton;
    }

    public ToolbarState(CharSequence text, Integer headerPosition, boolean moveCursorToEnd) {
        this(text, headerPosition, moveCursorToEnd, null, 16);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ToolbarState)) return false;
        ToolbarState that = (ToolbarState) o;
        return Objects2.areEqual(text, that.text) && isEditable == that.isEditable && Objects2.areEqual(headerPosition, that.headerPosition) && moveCursorToEnd == that.moveCursorToEnd && Objects2.areEqual(button, that.button);
    }

    @Override
    public int hashCode() {
        // text.hashCode is called directly, so text must be non-null for hashCode, while equals
        // also accepts a null text.
        int result = text.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        result = 31 * result + (isEditable ? 1231 : 1237);
        result = 31 * result + (headerPosition == null ? 0 : headerPosition.hashCode());
        result = 31 * result + (moveCursorToEnd ? 1231 : 1237);
        result = 31 * result + (button != null ? button.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ToolbarState(text=" + text + ", isEditable=" + isEditable + ", headerPosition=" + headerPosition + ", moveCursorToEnd=" + moveCursorToEnd + ", button=" + button + ")";
    }
}
