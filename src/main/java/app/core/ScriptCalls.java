/*
 * Static dispatcher for the built-in methods of script objects, of which only hasOwnProperty
 * exists.
 */
package app.core;

import java.util.ArrayList;

/**
 * The methods every script object has beyond toString.
 */
public final class ScriptCalls {
    private ScriptCalls() {
    }

    /**
     * Answers hasOwnProperty(name) with whether the object holds that property; any other name
     * is not a function of the object.
     */
    public static ScriptValue invokeMethod(ImmutableValue target, StringValue name, ScriptContext context,
            ArrayList operands) {
        if ("hasOwnProperty".equals(name.value)) {
            if (operands.size() != 1) {
                throw new IllegalArgumentException("hasOwnProperty operation requires 1 parameter");
            }
            // The single operand is evaluated in the calling context first, so any expression can
            // serve as the key, and its primitive string form is the property name looked up.
            ScriptValue key = context.evaluate((ScriptValue) operands.get(0));
            return target.hasProperty(key.toPrimitiveString()) ? BooleanValue.TRUE : BooleanValue.FALSE;
        }
        throw new IllegalArgumentException("Object has no function " + name.value);
    }
}
