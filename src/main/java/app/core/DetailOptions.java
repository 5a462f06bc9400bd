package app.core;

/**
 * Options of a request for an item's details; passed through to the item, which may ignore them.
 */
public interface DetailOptions {
}
