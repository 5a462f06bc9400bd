package app.core;

/**
 * Marker for the value a shortcut fetch resumes with and that popup and loader frames keep
 * across suspensions; no caller uses a member of it.
 */
public interface Visitor {
}
