package app.core;

// Source of a payload to be loaded.
public interface PayloadSource {
}
