/*
 * Key of type INT whose value is always 2, so any two IntKey instances compare equal and share one
 * hash code.
 */
package app.core;

public final class IntKey extends BaseKey {
    public final int value = 2;

    public IntKey() {
        super(KeyType.INT, 2, null);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof IntKey) {
            int otherValue = ((IntKey) other).value;
            if (this.value == otherValue) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }
}
