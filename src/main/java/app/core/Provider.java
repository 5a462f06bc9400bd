package app.core;

public interface Provider extends BaseFunction {
    /**
     * Single accessor for the provided value.
     */
    public Object getValue2();
}
