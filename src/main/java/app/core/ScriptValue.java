/*
 * Defines how script values convert, copy, list their keys and dispatch method calls, with
 * UNDEFINED as the one shared value for anything missing.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * A value of the small script language: converts to number, boolean and string the way script
 * does, copies itself, lists its keys and answers method calls.
 */
public interface ScriptValue {
    /** The value of a missing property. */
    ScriptValue UNDEFINED = new ScriptValue() {
        // Like script's undefined: NaN as a number, false as a boolean and "undefined" as text.
        @Override
        public Double toNumber() {
            return Double.NaN;
        }

        @Override
        public Boolean toBoolean() {
            return Boolean.FALSE;
        }

        @Override
        public String toPrimitiveString() {
            return "undefined";
        }

        // UNDEFINED cannot change, so copy hands back the same instance and identity checks
        // against UNDEFINED stay valid.
        @Override
        public ScriptValue copy() {
            return this;
        }

        // It has no keys, so iterating over it yields nothing.
        @Override
        public Iterator keys() {
            return Collections.emptyIterator();
        }

        // Any method call on undefined fails with IllegalStateException naming the method.
        @Override
        public ScriptValue callMethod(String name, ScriptContext context, ArrayList operands) {
            throw new IllegalStateException("Undefined has no function " + name);
        }

        @Override
        public String toString() {
            return "undefined";
        }
    };

    Double toNumber();

    Boolean toBoolean();

    String toPrimitiveString();

    /** A deep copy; values that cannot change may return themselves. */
    ScriptValue copy();

    /** The value's keys, each as a script value. */
    Iterator keys();

    /** Calls the named method on this value with the given, not yet evaluated, operands. */
    ScriptValue callMethod(String name, ScriptContext context, ArrayList operands);
}
