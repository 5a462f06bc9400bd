/*
 * One no-argument factory method returning Object, so callers cast the result.
 */
package app.core;

/**
 * Makes a new instance of one fixed type with no arguments, as a serializer does before filling
 * the fields of a value it reads.
 */
public interface InstanceFactory {

    Object createInstance();
}
