/*
 * One abstract method taking any object, so a lambda can implement it.
 */
package app.core;

/** Receives changed items. */
public interface ItemSink {
    void accept(Object item);
}
