package app.core;

/**
 * A value held by a script variable.
 */
public abstract class JsValue {

    /** The value as a number. */
    public abstract double toNumber();
}
