/*
 * Declares an empty interface with no members in this package.
 */
package app.core;

public interface Placeholder2 {}
