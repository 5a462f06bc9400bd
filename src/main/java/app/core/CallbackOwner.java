package app.core;

// Something that holds a single callback.
public interface CallbackOwner {
}
