package app.core;

/**
 * The view operation a removal animation runs for; the animation listener only logs its string
 * form.
 */
public interface Target {
}
