/*
 * A single shared SessionMode whose name is a fixed string; the private constructor leaves DEFAULT
 * as the only instance.
 */
package app.core;

/** The source of the launcher's own action items: icons fall back to the launcher's package. */
public final class ItemDefaults implements SessionMode {
    public static final ItemDefaults DEFAULT = new ItemDefaults();

    private ItemDefaults() {
    }

    @Override
    public String getName() {
        return "dralalio.launcher";
    }
}
