/*
 * Represents an object value for scripts as a HashMap from property name to ScriptValue. Reads of
 * missing names give UNDEFINED, and writing null deletes the name. Copies are deep except for
 * immutable values, which are shared. Equality and hashing follow the property map, and method
 * calls other than toString go to ScriptCalls.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ScriptObject implements ImmutableValue, ScriptValue {
    public final HashMap properties = new HashMap();

    @Override
    public final Double toNumber() {
        // The number, boolean and primitive-string conversions ignore the properties: every object
        // gives NaN, true and the same fixed string.
        return Double.NaN;
    }

    @Override
    public final Boolean toBoolean() {
        return Boolean.TRUE;
    }

    @Override
    public final String toPrimitiveString() {
        return "[object Object]";
    }

    @Override
    public final ScriptValue copy() {
        ScriptObject res = new ScriptObject();
        // Immutable values are shared between original and copy; any other value is copied through
        // its own copy(), which recurses into nested objects.
        for (Map.Entry entry : (Set<Map.Entry>) this.properties.entrySet()) {
            if (entry.getValue() instanceof ImmutableValue) {
                res.properties.put((String) entry.getKey(), (ScriptValue) entry.getValue());
            } else {
                res.properties.put((String) entry.getKey(), ((ScriptValue) entry.getValue()).copy());
            }
        }
        return res;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ScriptObject)) {
            return false;
        }
        return this.properties.equals(((ScriptObject) o).properties);
    }

    @Override
    public final int hashCode() {
        return this.properties.hashCode();
    }

    @Override
    public final boolean hasProperty(String name) {
        return this.properties.containsKey(name);
    }

    @Override
    public final ScriptValue getProperty(String name) {
        // A missing name yields UNDEFINED rather than null.
        if (this.properties.containsKey(name)) {
            return (ScriptValue) this.properties.get(name);
        }
        return ScriptValue.UNDEFINED;
    }

    @Override
    public final void putProperty(String name, ScriptValue value) {
        // Because null means delete, the map never stores a null value.
        if (value == null) {
            this.properties.remove(name);
        } else {
            this.properties.put(name, value);
        }
    }

    @Override
    public final Iterator keys() {
        return new KeyIterator(this.properties.keySet().iterator());
    }

    @Override
    public ScriptValue callMethod(String name, ScriptContext context, ArrayList operands) {
        // toString is answered here with the brace form; any other name is wrapped in a
        // StringValue and passed to ScriptCalls.
        if ("toString".equals(name)) {
            return new StringValue(toString());
        }
        return ScriptCalls.invokeMethod(this, new StringValue(name), context, operands);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("{");
        // The empty check gives "{}" and avoids deleteCharAt(-1), which would throw when there is
        // no comma.
        if (!this.properties.isEmpty()) {
            for (String key : (Set<String>) this.properties.keySet()) {
                sb.append(String.format("%s: %s,", new Object[]{key, this.properties.get(key)}));
            }
            // Removes the trailing separator, so "{a: 1,b: 2," becomes "{a: 1,b: 2}".
            sb.deleteCharAt(sb.lastIndexOf(","));
        }
        return sb.append("}").toString();
    }
}
