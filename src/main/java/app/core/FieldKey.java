/*
 * Value type for a field name. of makes a new instance on each call, so keys must be compared with
 * equals, which, like hashCode, depends only on the name.
 */
package app.core;

/**
 * The name of one field an object encoder writes, looked up by {@link #of(String)}.
 */
public final class FieldKey {
    private final String name;

    private FieldKey(String name) {
        this.name = name;
    }

    /**
     * There is no null check here; a key built from null throws NullPointerException in its own
     * equals or hashCode.
     */
    public static FieldKey of(String name) {
        return new FieldKey(name);
    }

    public String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FieldKey && this.name.equals(((FieldKey) other).name);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public String toString() {
        return "FieldKey{name=" + this.name + "}";
    }
}
