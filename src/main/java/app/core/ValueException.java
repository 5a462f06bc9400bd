/*
 * Unchecked exception type that declares no fields or constructors of its own.
 */
package app.core;

public final class ValueException extends RuntimeException {
}
