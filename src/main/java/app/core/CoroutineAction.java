/*
 * Declares one suspend-style callback that takes a coroutine scope and its continuation.
 */
package app.core;

public interface CoroutineAction {
    Object invoke(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.Continuation $completion);
}
