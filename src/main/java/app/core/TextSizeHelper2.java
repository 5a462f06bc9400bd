package app.core;

/** Text size helper registered as a component key. */
public interface TextSizeHelper2 {
}
