package app.core;

// A configured icon style that IconRenderer turns into a drawable renderer.
public interface IconStyleConfig {
}
