/*
 * Declares one suspending load call, whose result is either returned directly or delivered later
 * through the given continuation.
 */
package app.core;

/**
 * Loads a page of shortcut icons as a suspending call; a CollectionContinuation resumes it.
 * Implementations decide what is loaded.
 */
public interface ShapeAppearanceModelBuilder {
    Object load(Object request, kotlin.coroutines.Continuation continuation);
}
