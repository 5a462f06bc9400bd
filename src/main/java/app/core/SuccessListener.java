/*
 * Callback receiving a finished task's result, typed only as Object.
 */
package app.core;

/**
 * Told the result of a task that finished successfully.
 */
public interface SuccessListener {

    void onSuccess(Object result);
}
