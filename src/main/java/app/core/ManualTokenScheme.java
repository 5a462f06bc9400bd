/*
 * Picks the label shown for a pin, trying the shortcut's long label first and then its short one.
 */
package app.core;

/** Text shown for a shortcut to pin: its long label, else its short label. */
public final class ManualTokenScheme {
    private ManualTokenScheme() {
    }

    public static CharSequence describe(PinItemData data) {
        // Missing info gives an empty string rather than null.
        if (data.info == null) return "";
        CharSequence label = data.info.getLongLabel();
        // An empty long label counts as missing, and the short label is returned as it is, even
        // when null.
        return label != null && label.length() > 0 ? label : data.info.getShortLabel();
    }
}
