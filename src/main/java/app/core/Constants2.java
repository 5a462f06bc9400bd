/*
 * Holds three shared ImageTransition instances, built once at class load from the int 4,
 * Defaults.NONE and Boolean.TRUE.
 */
package app.core;

public abstract class Constants2 {

    public static final ImageTransition NORMAL;

    public static final ImageTransition DEFAULT_VALUE;

    public static final ImageTransition ENABLED;

    static {
        NORMAL = new ImageTransition(4);
        DEFAULT_VALUE = new ImageTransition(Defaults.NONE);
        ENABLED = new ImageTransition(Boolean.TRUE);
    }

}
