package app.core;

/** The screen a widget is added from, told when the add request turns out invalid. */
public interface ErrorObserver {
}
