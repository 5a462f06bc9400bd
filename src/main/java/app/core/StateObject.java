package app.core;

/**
 * A fresh, empty state object; each instance is distinct and serves as its own identity (for
 * example as a lock or a token).
 */
public final class StateObject {
}
