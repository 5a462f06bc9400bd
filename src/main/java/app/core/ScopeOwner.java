/*
 * run takes the continuation and returns either a result or the suspension marker, which is the
 * contract ScopeTask relies on.
 */
package app.core;

/** Something that runs its work in its own scope. */
public abstract class ScopeOwner {
    public final kotlinx.coroutines.CoroutineScope scope;

    public ScopeOwner(kotlinx.coroutines.CoroutineScope scope) {
        this.scope = scope;
    }

    public abstract Object run(kotlin.coroutines.Continuation completion);
}
