/*
 * Wraps one ValueCell in a final field so it can be passed around as a single object.
 */
package app.core;

public final class ValueHolder4
{
    public final ValueCell value;

    public ValueHolder4(ValueCell value) {
        this.value = value;
    }
}
