/*
 * Immutable script number wrapping one double; copy can return itself because the value never
 * changes.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * A script number; whole numbers print without a fraction, as in script.
 */
public final class NumberValue implements ScriptValue {
    public final double value;

    public NumberValue(double value) {
        this.value = value;
    }

    @Override
    public Double toNumber() {
        return this.value;
    }

    @Override
    public Boolean toBoolean() {
        // 0.0 and -0.0 both compare equal to 0.0, so they are false, as is NaN.
        return this.value != 0.0d && !Double.isNaN(this.value);
    }

    @Override
    public String toPrimitiveString() {
        // 3.0 prints as 3 and -0.0 as 0; 2.5, values from 1e15 up, infinities and NaN fall through
        // to Double.toString, which gives 1.0E15, for example.
        if (this.value == Math.rint(this.value) && !Double.isInfinite(this.value) && Math.abs(this.value) < 1e15) {
            return Long.toString((long) this.value);
        }
        return Double.toString(this.value);
    }

    @Override
    public ScriptValue copy() {
        return this;
    }

    @Override
    public Iterator keys() {
        return Collections.emptyIterator();
    }

    @Override
    public ScriptValue callMethod(String name, ScriptContext context, ArrayList operands) {
        // toString is the only method; any other name throws.
        if ("toString".equals(name)) {
            return new StringValue(toPrimitiveString());
        }
        throw new IllegalArgumentException(name + " is not a Number function");
    }

    @Override
    public String toString() {
        return toPrimitiveString();
    }
}
