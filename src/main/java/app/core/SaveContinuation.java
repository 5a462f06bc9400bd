package app.core;

// Continuation of a suspending save of repository items.
public interface SaveContinuation extends kotlin.coroutines.Continuation<Object> {
}
