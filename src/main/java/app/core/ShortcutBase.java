/*
 * Exposes a static value that its static initializer fixes at zero.
 */
package app.core;

public abstract class ShortcutBase {
    public static final int value;

    static {
        value = 0;
        ShortcutBase.class.getClassLoader();
    }
}
