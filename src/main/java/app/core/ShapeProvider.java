package app.core;

/**
 * Provider of the icon shape, injected where icons are resolved; used as a DI key.
 */
public interface ShapeProvider {
}
