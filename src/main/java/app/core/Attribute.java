package app.core;

/**
 * A style attribute that a Transformer2 maps to a value.
 */
public interface Attribute {
}
