package app.core;

/**
 * Base of functions that resolve a value from a value source.
 */
public abstract class kfnOh5VRj1wX40BHFz0ruHVm {

    public abstract Object resolve(ValueSource source);
}
