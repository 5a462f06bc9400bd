package app.core;

/** Store of the app categories. */
public interface CategoryStore {
}
