/*
 * Declares an empty final class that has no fields or methods, so it holds no state.
 */
package app.core;

public final class NoOpHolder2 {}
