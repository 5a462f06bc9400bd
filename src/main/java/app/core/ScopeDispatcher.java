/*
 * The main dispatcher is read once, when the class is first initialised.
 */
package app.core;

// The dispatcher named scopes run on: the main thread.
public final class ScopeDispatcher {
    public static final kotlin.coroutines.CoroutineContext instance = kotlinx.coroutines.Dispatchers.getMain();
}
