package app.core;

/** Pager of the home screen's pages, handed to the icon sync and editor components. */
public interface Pager {
}
