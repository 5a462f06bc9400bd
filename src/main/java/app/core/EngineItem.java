/*
 * An immutable record of one selectable engine.
 */
package app.core;

// A web-suggestion engine choice: its id (-1 is off), label, icon and icon tint.
public final class EngineItem {
    public final int id;
    /**
     * String resource of the label. iconValue is a drawable resource, and 0 for the off entry.
     */
    public final int labelRes;
    public final int iconValue;
    public final int iconKind;

    public EngineItem(int id, int labelRes, int iconValue, int iconKind) {
        this.id = id;
        this.labelRes = labelRes;
        this.iconValue = iconValue;
        this.iconKind = iconKind;
    }
}
