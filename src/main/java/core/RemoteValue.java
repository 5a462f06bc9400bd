/*
 * Immutable pair of a value's text and the int code for where that value came from.
 */
package core;

/** One remote-config value: valueSource 0 means unset (static default), 2 a fetched value. */
public final class RemoteValue {
    public final String text;
    public final int valueSource;

    public RemoteValue(String text, int valueSource) {
        this.text = text;
        this.valueSource = valueSource;
    }
}
