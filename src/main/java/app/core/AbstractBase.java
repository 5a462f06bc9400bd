/*
 * Declares an abstract class with no members, fields or behavior.
 */
package app.core;

public abstract class AbstractBase {
}
