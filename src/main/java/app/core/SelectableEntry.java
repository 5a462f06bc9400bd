package app.core;

/** An entry the user can pick from a list. */
public interface SelectableEntry {
}
