package app.core;

/** Set of theme resources the theme store reads from. */
public interface ResourceSet {
}
