package app.core;

/** Controls the soft keyboard; registered as a component key. */
public interface KeyboardController {
}
