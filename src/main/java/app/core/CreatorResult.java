/*
 * Binds a Creator to the ScopeHolder and ActivityContext it was resolved in; all three are fixed
 * at construction.
 */
package app.core;

/** A creator bound to the scope and activity it was resolved in. */
public class CreatorResult {
    public final ScopeHolder scope;
    public final ActivityContext context;
    public final Creator creator;

    public CreatorResult(ScopeHolder scope, ActivityContext context, Creator creator) {
        this.scope = scope;
        this.context = context;
        this.creator = creator;
    }
}
