/*
 * Empty final class whose instances carry only their object identity.
 */
package app.core;

public final class Sentinel {}
