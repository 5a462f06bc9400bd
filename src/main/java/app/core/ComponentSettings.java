package app.core;

// Settings handed to a component along with its host.
public interface ComponentSettings {
}
