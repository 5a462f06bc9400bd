/*
 * Single-method sink that a drawing component implements to take updates.
 */
package app.core;

/** Draws an update; null redraws the current state. */
public interface Renderer {
    void render(Object update);
}
