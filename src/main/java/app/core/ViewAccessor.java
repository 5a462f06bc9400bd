/*
 * Abstract getter, setter and change test for one view property; subclasses implement the three
 * methods and fill in the public configuration fields.
 */
package app.core;

import android.view.View;

/**
 * Reads, writes and compares one property of a view. key is the view tag the property is kept
 * under, valueType its value class, changeType the accessibility change it reports and
 * minApiLevel the first platform level that has the property natively.
 */
public abstract class ViewAccessor {
    /**
     * All four fields start at zero or null until a subclass assigns them.
     */
    public int key;
    public Class valueType;
    public int changeType;
    public int minApiLevel;

    /**
     * Subclasses pass 0 and set the fields themselves; nothing shows the value being used.
     */
    public ViewAccessor(int unused) {
    }

    public abstract Object get(View view);

    public abstract void set(View view, Object value);

    /**
     * Returns true when the two values count as different under the property's own notion of
     * equality.
     */
    public abstract boolean valuesDiffer(Object oldValue, Object newValue);
}
