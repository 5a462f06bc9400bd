package app.core;

// A value held in a message node.
public interface NodeValue {
}
