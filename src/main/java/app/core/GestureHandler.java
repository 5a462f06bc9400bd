package app.core;

/** The home screen's search gesture state, handed to the search bar controller and kept there. */
public interface GestureHandler {
}
