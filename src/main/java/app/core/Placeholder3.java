/*
 * Declares an empty final class with no fields and no methods beyond the default constructor.
 */
package app.core;

public final class Placeholder3 {
}
