package app.core;

/** Selection source the sync repository reads picked entries from. */
public interface Picker {
}
