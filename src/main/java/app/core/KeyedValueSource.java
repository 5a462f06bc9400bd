/*
 * Lookup source that returns values by key and can be reset.
 */
package app.core;

public interface KeyedValueSource extends SourceBase, ObjectFunction {

    Object get(Object key);

    void reset();
}
