package app.core;

// Owner of a remote service connection.
public interface ServiceOwner {
}
