package app.core;

/**
 * Marker for the scope value that help items are built with, that drawable states resolve by and
 * that flow collection frames keep across suspensions; no caller uses a member of it.
 */
public interface Scope {
}
