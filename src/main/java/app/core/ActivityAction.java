/*
 * Declares one suspending step: run receives the activity and the caller's continuation.
 */
package app.core;

/** Work run against a live launcher activity inside its lifecycle scope; may suspend. */
public interface ActivityAction {
    Object run(BaseLauncherActivity activity, kotlin.coroutines.Continuation continuation);
}
