package app.core;

/**
 * Empty interface with no members or behaviour of its own.
 */
public interface Marker7 {}
