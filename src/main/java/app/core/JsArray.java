/*
 * Wraps a list of script values and applies script array conversion rules. The list is kept as
 * passed, so a caller's later changes show through; copy builds a new array from each item's own
 * copy.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A script array of values; as a string its items are joined with commas.
 */
public final class JsArray implements ScriptValue {
    public final List<ScriptValue> items;

    public JsArray(List<ScriptValue> items) {
        this.items = items;
    }

    public int length() {
        return this.items.size();
    }

    public ScriptValue getItem(int index) {
        // An index outside the list throws IndexOutOfBoundsException rather than giving a
        // script-style undefined.
        return this.items.get(index);
    }

    @Override
    public Double toNumber() {
        // As in script: [] is 0, a single item converts itself, anything else is NaN.
        if (this.items.isEmpty()) {
            return 0.0d;
        }
        // [x] gives whatever x converts to; two or more items give NaN.
        return this.items.size() == 1 ? this.items.get(0).toNumber() : Double.NaN;
    }

    @Override
    public Boolean toBoolean() {
        // Arrays are truthy even when empty, as in script.
        return Boolean.TRUE;
    }

    @Override
    public String toPrimitiveString() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < this.items.size(); i++) {
            if (i > 0) {
                builder.append(',');
            }
            // A nested JsArray joins the same way, so nesting flattens into one comma-separated
            // string.
            builder.append(this.items.get(i).toPrimitiveString());
        }
        return builder.toString();
    }

    @Override
    public ScriptValue copy() {
        List<ScriptValue> copies = new ArrayList<>(this.items.size());
        for (ScriptValue item : this.items) {
            copies.add(item.copy());
        }
        return new JsArray(copies);
    }

    /** The indices, as numbers. */
    @Override
    public Iterator keys() {
        // Keys are built up front in a fresh list, so changing items during iteration does not
        // affect it.
        List<ScriptValue> keys = new ArrayList<>(this.items.size());
        for (int i = 0; i < this.items.size(); i++) {
            keys.add(new NumberValue(i));
        }
        return keys.iterator();
    }

    @Override
    public ScriptValue callMethod(String name, ScriptContext context, ArrayList operands) {
        if ("toString".equals(name)) {
            return new StringValue(toPrimitiveString());
        }
        // Only toString is supported; any other name throws IllegalArgumentException.
        throw new IllegalArgumentException(name + " is not an Array function");
    }

    @Override
    public String toString() {
        return toPrimitiveString();
    }
}
