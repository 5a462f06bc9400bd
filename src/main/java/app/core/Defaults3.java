/*
 * Holds one shared IntValue constant, built once with the value 23.
 */
package app.core;

public abstract class Defaults3 {
    public static final IntValue DEFAULT_VALUE = new IntValue(23);
}
