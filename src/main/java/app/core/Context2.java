package app.core;

/**
 * The app-wide coroutine scope that repositories and controllers get through DI to run work that
 * outlives a screen; a type of its own so it is bound apart from other scopes.
 */
public interface Context2 extends kotlinx.coroutines.CoroutineScope {
}
