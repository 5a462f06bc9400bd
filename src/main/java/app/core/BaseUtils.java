package app.core;

/**
 * Common base of the static collection helper classes (ListSortUtils, Maps).
 */
public abstract class BaseUtils {
}
