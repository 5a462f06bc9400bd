/*
 * Wraps an int code as a NodeValue, stored as given rather than grouped.
 */
package app.core;

// Result value carrying a status code.
public final class StatusValue implements NodeValue {
    public final int code;

    public StatusValue(int code) {
        this.code = code;
    }
}
