/*
 * Callback with one method that receives an AccessState.
 */
package app.core;

public interface ResultListener {
    void onResult(AccessState st);

}
