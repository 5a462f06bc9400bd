/*
 * Declares one int constant, set to zero in a static initializer.
 */
package app.core;

public abstract class Defaults implements Defaults2 {
    public static final int NONE;

    static {
        Defaults.class.getClassLoader();
        NONE = 0;
    }
}
