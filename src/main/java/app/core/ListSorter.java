package app.core;

/** Sorts the launcher's lists for the screen presenter. */
public interface ListSorter {
}
