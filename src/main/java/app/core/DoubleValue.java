/*
 * Holds one mutable, serializable double that prints as that number.
 */
package app.core;

import java.io.Serializable;

public final class DoubleValue implements Serializable {
    public double value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
