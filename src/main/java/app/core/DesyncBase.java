package app.core;

/**
 * Base of the states the purchase screen shows when the stored pro state and the server's
 * disagree (offers, plans, pro desync); the screen checks which kind it got.
 */
public abstract class DesyncBase {
}
