package app.core;

/**
 * Key under which the dependency container hands out a preferences store; no caller uses a member
 * of it.
 */
public interface Preferences2 {
}
