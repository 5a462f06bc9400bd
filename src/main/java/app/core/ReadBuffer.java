package app.core;

/**
 * The buffer a {@link DataReader} fills with the next chunk of its source.
 */
public interface ReadBuffer {
}
