package app.core;

/** A collection whose text form names itself as "(this Collection)" instead of recursing. */
public interface SelfCollection {
}
