package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Node of a lock-free doubly linked list of segments. A node that reports itself removed is
 * unlinked by {@link #remove()}; the last node (no next) is never unlinked.
 */
public abstract class LinkedNode {
    private static final AtomicReferenceFieldUpdater NEXT_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(LinkedNode.class, LinkedNode.class, "next");
    private static final AtomicReferenceFieldUpdater PREV_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(LinkedNode.class, LinkedNode.class, "prev");

    private volatile LinkedNode next;
    private volatile LinkedNode prev;

    public LinkedNode(LinkedNode prev) {
        this.prev = prev;
    }

    /** Whether this node is logically removed from the list. */
    public abstract boolean isRemoved();

    public final LinkedNode getNext() {
        return this.next;
    }

    public final LinkedNode getPrev() {
        return this.prev;
    }

    /** Links value after this node if no next node is set yet. */
    public final boolean trySetNext(LinkedNode value) {
        return NEXT_UPDATER.compareAndSet(this, null, value);
    }

    /** Unlinks this node from its alive neighbours; the tail node stays. */
    public final void remove() {
        if (this.next == null) {
            return;
        }
        while (true) {
            LinkedNode left = aliveLeft();
            LinkedNode right = aliveRight();
            // The right neighbour's prev is moved past this node unless it was already cleared.
            while (true) {
                LinkedNode current = right.prev;
                if (current == null || PREV_UPDATER.compareAndSet(right, current, left)) {
                    break;
                }
            }
            if (left != null) {
                left.next = right;
            }
            // A neighbour removed concurrently needs another pass.
            if (right.isRemoved() && right.next != null) {
                continue;
            }
            if (left != null && left.isRemoved()) {
                continue;
            }
            return;
        }
    }

    private LinkedNode aliveLeft() {
        LinkedNode current = this.prev;
        while (current != null && current.isRemoved()) {
            current = current.prev;
        }
        return current;
    }

    private LinkedNode aliveRight() {
        LinkedNode current = this.next;
        while (current.isRemoved()) {
            LinkedNode following = current.next;
            if (following == null) {
                return current;
            }
            current = following;
        }
        return current;
    }
}
