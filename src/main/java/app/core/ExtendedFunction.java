/*
 * Marker interface adding no members to BaseFunction.
 */
package app.core;

public interface ExtendedFunction extends BaseFunction {}
