/*
 * Represents the two script booleans as shared instances. The constructor is private, so TRUE and
 * FALSE are the only instances and can be compared by identity.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * A script boolean: 1 or 0 as a number, "true" or "false" as a string.
 */
public final class BooleanValue implements ScriptValue {
    public static final BooleanValue TRUE = new BooleanValue(true);
    public static final BooleanValue FALSE = new BooleanValue(false);

    public final boolean value;

    private BooleanValue(boolean value) {
        this.value = value;
    }

    @Override
    public Double toNumber() {
        return this.value ? 1.0d : 0.0d;
    }

    @Override
    public Boolean toBoolean() {
        return this.value;
    }

    @Override
    public String toPrimitiveString() {
        return Boolean.toString(this.value);
    }

    @Override
    public ScriptValue copy() {
        // The value is immutable, so a copy hands back the same instance.
        return this;
    }

    @Override
    public Iterator keys() {
        // A boolean has no properties, so iterating over its keys yields nothing.
        return Collections.emptyIterator();
    }

    @Override
    public ScriptValue callMethod(String name, ScriptContext context, ArrayList operands) {
        if ("toString".equals(name)) {
            return new StringValue(toPrimitiveString());
        }
        // Only toString is supported; for example, name "valueOf" throws with the message "valueOf
        // is not a Boolean function".
        throw new IllegalArgumentException(name + " is not a Boolean function");
    }

    @Override
    public String toString() {
        return toPrimitiveString();
    }
}
