package app.core;

/**
 * Holds a name, an enabled flag and a long stamp in final fields; the constructor takes the stamp
 * first.
 */
public final class TaggedValue {
    public final String name;
    public final boolean enabled;
    public final long stamp;

    public TaggedValue(long stamp, String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
        this.stamp = stamp;
    }
}
