/*
 * Subclasses implement create in continuation-passing form: they return the built object, or
 * suspend on the given continuation.
 */
package app.core;

/**
 * Builds the state object that an activity hosts, once the activity is available; create may
 * suspend.
 */
public abstract class ActivityState {

    public abstract Object create(ActivityContext activity, kotlin.coroutines.Continuation completion);
}
