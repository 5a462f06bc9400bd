/*
 * Immutable pair of a UserData value and a label string.
 */
package app.core;

public final class LabeledValue {
    public final UserData dataedLabel;
    public final String label;

    public LabeledValue(UserData userData, String label) {
        this.label = label;
        dataedLabel = userData;
    }
}
