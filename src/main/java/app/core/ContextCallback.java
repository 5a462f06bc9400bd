/*
 * Immutable triple of owner, case number and value; code receiving it switches on caseId.
 */
package app.core;

/** A callback bound to its owner (an activity or context) and the value it reports on; caseId picks the use. */
public final class ContextCallback {
    public final Object owner;
    public final int caseId;
    public final Object value;

    public ContextCallback(Object owner, int caseId, Object value) {
        this.owner = owner;
        this.caseId = caseId;
        this.value = value;
    }

    /**
     * Context-only form: the context becomes the owner and value stays null.
     */
    public ContextCallback(int caseId, android.content.Context context) {
        this(context, caseId, null);
    }
}
