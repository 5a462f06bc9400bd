/*
 * A single shared script null that converts to 0, false and "null", lists no keys and rejects
 * every method call; the private constructor keeps INSTANCE the only object, so identity checks
 * against it hold.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * The script null value: 0 as a number, false as a boolean, "null" as a string.
 */
public final class JsNull implements ScriptValue {
    public static final JsNull INSTANCE = new JsNull();

    private JsNull() {
    }

    @Override
    public Double toNumber() {
        return 0.0d;
    }

    @Override
    public Boolean toBoolean() {
        return Boolean.FALSE;
    }

    @Override
    public String toPrimitiveString() {
        return "null";
    }

    @Override
    public ScriptValue copy() {
        // Returning the same object keeps INSTANCE the only script null in existence.
        return this;
    }

    @Override
    public Iterator keys() {
        return Collections.emptyIterator();
    }

    @Override
    public ScriptValue callMethod(String name, ScriptContext context, ArrayList operands) {
        throw new IllegalStateException("null has no function " + name);
    }

    @Override
    public String toString() {
        return "null";
    }
}
