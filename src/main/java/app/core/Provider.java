/*
 * Joins BaseFunction and ValueProvider and adds a getValue2 accessor returning an untyped value.
 */
package app.core;

public interface Provider extends BaseFunction, ValueProvider {
    public Object getValue2();
}
