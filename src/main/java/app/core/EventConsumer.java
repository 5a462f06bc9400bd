/*
 * Single-method sink that receives events one at a time through flush.
 */
package app.core;

// Takes events one at a time.
public interface EventConsumer {
    void flush(Event event);
}
