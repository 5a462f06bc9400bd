/*
 * Immutable switch state. withChecked returns a new option with the same id and title, so calling
 * withChecked(true) on an option that is off leaves the original off.
 */
package app.core;

/** An immutable on/off option. */
public final class SwitchOption {
    public final int id;
    public final String title;
    public final boolean checked;

    public SwitchOption(int id, String title, boolean checked) {
        this.id = id;
        this.title = title;
        this.checked = checked;
    }

    public SwitchOption withChecked(boolean checked) {
        return new SwitchOption(id, title, checked);
    }
}
