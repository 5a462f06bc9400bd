/*
 * ordinalOf returns index 0 or 1 unchanged and throws ArrayIndexOutOfBoundsException for any other
 * value.
 */
package app.core;

/** Color space in which contrast is raised: lightness in CIELAB or in HSL. */
public enum ContrastSpace {
    LAB, HSL;

    public static int ordinalOf(int index) {
        return values()[index].ordinal();
    }
}
