package app.core;

/** An icon pack as read into memory: a third-party pack's {@link IconPackData} or a built-in pack. */
public interface IconPackResult {
}
