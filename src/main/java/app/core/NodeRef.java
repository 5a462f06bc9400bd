/*
 * Link of a singly linked list: task and executor are fixed, while next can change, which lets an
 * entry be pushed on top of the current head.
 */
package app.core;

import java.util.concurrent.Executor;

/**
 * Entry of a future's stack of completion listeners: the task, the executor it runs on and the
 * next entry.
 */
public final class NodeRef {
    public final Runnable task;
    public final Executor executor;
    public NodeRef next;

    public NodeRef(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
