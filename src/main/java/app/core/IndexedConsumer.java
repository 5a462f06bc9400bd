/*
 * Single-method callback that receives an int together with an object.
 */
package app.core;

public interface IndexedConsumer {
    void accept(int i, Object obj);
}
