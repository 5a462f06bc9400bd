/*
 * Single-method callback that receives one untyped result value, which the receiver must cast
 * itself.
 */
package app.core;

public interface ResultCallback {
    void onResult(Object obj);
}
