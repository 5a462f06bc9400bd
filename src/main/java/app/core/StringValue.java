/*
 * Holds one final text that is never null and answers the interpreter's conversions, key walks and
 * method calls from it. The constructor turns null into the empty string, and every later isEmpty,
 * length and equals call relies on that. Neither the field nor a Java string can change, so copy
 * and the toString script method return the same instance instead of a new one. equals and
 * hashCode compare only the text.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A script string. As a number it is parsed (empty is 0, anything else unparsable is NaN); as a
 * boolean it is true when not empty; its keys are its character indexes.
 */
public final class StringValue implements ScriptValue {
    public final String value;

    public StringValue(String value) {
        this.value = value == null ? "" : value;
    }

    @Override
    public Double toNumber() {
        if (this.value.isEmpty()) {
            return 0.0d;
        }
        try {
            // Only the untrimmed empty string gives 0. " 4.5 " trims to 4.5. "abc" throws and
            // gives NaN. "  " is not empty, trims to empty and also gives NaN.
            return Double.valueOf(this.value.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    @Override
    public Boolean toBoolean() {
        return !this.value.isEmpty();
    }

    @Override
    public String toPrimitiveString() {
        return this.value;
    }

    @Override
    public ScriptValue copy() {
        return this;
    }

    @Override
    public Iterator keys() {
        // Each call starts a fresh index at 0. For "ab" it yields the string values "0" then "1",
        // and next past the end throws NoSuchElementException.
        return new Iterator() {
            private int index;

            @Override
            public boolean hasNext() {
                return this.index < StringValue.this.value.length();
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                return new StringValue(String.valueOf(this.index++));
            }
        };
    }

    @Override
    public ScriptValue callMethod(String name, ScriptContext context, ArrayList operands) {
        if ("toString".equals(name)) {
            return this;
        }
        throw new IllegalArgumentException(name + " is not a String function");
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StringValue && this.value.equals(((StringValue) o).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        // The text is not escaped, so an embedded quote prints as it is between the added quotes.
        return "\"" + this.value + "\"";
    }
}
