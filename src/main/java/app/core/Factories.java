/*
 * One shared instance; every call to create wraps the source in a new holder.
 */
package app.core;

// Makes value holders around value sources.
public final class Factories {
    public static final Factories DEFAULT = new Factories();

    public ValueHolder create(ValueSource source) {
        return new ValueHolder(source);
    }
}
