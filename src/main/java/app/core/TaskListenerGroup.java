/*
 * Immutable holder of three references stored as given; the raw Set and Object types leave it to
 * the reading code to know the element and field types.
 */
package app.core;

import java.util.Set;

/**
 * Listeners waiting on one task: the entries still pending, the source the task comes from and
 * the executor its completion callbacks run on.
 */
public final class TaskListenerGroup {
    public final Set pending;
    public final Object kind;
    public final Object executor;

    public TaskListenerGroup(Set pending, Object kind, Object executor) {
        this.pending = pending;
        this.kind = kind;
        this.executor = executor;
    }
}
