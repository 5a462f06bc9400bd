/*
 * Wraps the spec string as it is, always passing false as the second argument.
 */
package app.core;

/** Reads the icon pack context from a theme's icon pack setting. */
public final class LauncherContextParser {
    public static IconPackContext parse(String spec) {
        return new IconPackContext(spec, false);
    }
}
