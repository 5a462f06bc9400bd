/*
 * Gives compare-and-set for AtomicHolder fields by locking on the holder itself. Each CAS compares
 * by reference and writes only on a match, inside synchronized(holder). This makes CAS calls on
 * the same holder run one at a time. setNext and setThread are plain field writes with no lock.
 */
package app.core;

/**
 * 基于同步锁的原子引用更新器实现
 */
public final class AtomicReferenceUpdaterImpl extends HolderAtomicHelper {
    @Override
    public boolean compareAndSetValue(AtomicHolder param1, Object except, Object update) {
        // The check and the write must share one lock, or two threads could both see the expected
        // value and both write. The != test compares identity, not equals().
        synchronized (param1) {
            if (param1.value != except) {
                return false;
            } else {
                param1.value = update;
                return true;
            }
        }
    }

    @Override
    public void setNext(WaiterNode param1, WaiterNode p2) {
        // This is an unsynchronized write, so it does not exclude concurrent CAS calls on the
        // holder.
        param1.next = p2;
    }

    @Override
    public boolean compareAndSetNext(AtomicHolder param1, WaiterNode waiterNode, WaiterNode update) {
        synchronized (param1) {
            if (param1.next != waiterNode) {
                return false;
            } else {
                param1.next = update;
                return true;
            }
        }
    }

    @Override
    public void setThread(WaiterNode param1, Thread p2) {
        param1.thread = p2;
    }

    @Override
    public boolean compareAndSetSecond(AtomicHolder holder, NodeRef except, NodeRef update) {
        synchronized (holder) {
            if (holder.second != except) {
                return false;
            } else {
                holder.second = update;
                return true;
            }
        }
    }
}
