package app.core;

// Scope a value request is resolved in.
public interface RequestScope {
}
