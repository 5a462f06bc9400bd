package app.core;

// A part of a composed configuration.
public interface Component {
}
