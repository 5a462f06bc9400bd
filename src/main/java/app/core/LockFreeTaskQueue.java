/*
 * Queues Runnable tasks on top of kotlinx's LockFreeTaskQueueCore, with cur pointing at the active
 * segment. Each operation works on whichever segment cur holds. When that segment is frozen, the
 * operation moves cur to the segment from next() with a compare-and-set and loops. In this way the
 * queue moves past frozen segments without locks.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.internal.LockFreeTaskQueueCore;

public class LockFreeTaskQueue{

    /**
     * Finds the field by its name, so this string must match the volatile field declared below.
     */
    public static final AtomicReferenceFieldUpdater curUpdater =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeTaskQueue.class, Object.class, "_cur$volatile");

    // 指向当前的队列段（LockFreeTaskQueueCore），用于实现无锁队列扩容
    private volatile Object _cur$volatile;

    public LockFreeTaskQueue() {
        // The first segment has 8 slots, and false is the core's singleConsumer flag, so several
        // consumers may remove tasks.
        _cur$volatile = new LockFreeTaskQueueCore(8, false);
    }

    public final boolean addTask(Runnable task) {
        while (true) {
            LockFreeTaskQueueCore current = (LockFreeTaskQueueCore) curUpdater.get(this);
            int result = current.addLast(task);
            // A result of 0 returns true, and 2 returns false without adding. A result of 1 moves
            // cur to the next segment and retries; any other value just retries.
            if (result == 0) {
                return true;
            }
            if (result == 1) {
                LockFreeTaskQueueCore newSegment = current.next();
                while (!curUpdater.compareAndSet(this, current, newSegment)) {
                    // When another thread has already replaced cur, stop here and let the outer
                    // loop reread it.
                    if (curUpdater.get(this) != current) {
                        break;
                    }
                }
            } else if (result == 2) {
                return false;
            }
        }
    }

    public final int size() {
        // The segment's state packs the head index in its low 30 bits and the tail index above.
        return ((LockFreeTaskQueueCore) curUpdater.get(this)).getSize();
    }

    public final void close() {
        while (true) {
            LockFreeTaskQueueCore segment = (LockFreeTaskQueueCore) curUpdater.get(this);
            // 尝试关闭当前段
            if (segment.close()) {
                // 成功关闭当前段
                return;
            }
            // 切换到下一段
            LockFreeTaskQueueCore newCurrent = segment.next();
            // 原子地更新cur引用
            while (!curUpdater.compareAndSet(this, segment, newCurrent)) {
                // 更新失败重新取值
                if (curUpdater.get(this) != segment) {
                    break;
                }
            }
        }
    }

    public final Object removeFirstOrNull() {
        while (true) {
            LockFreeTaskQueueCore current = (LockFreeTaskQueueCore) curUpdater.get(this);
            // 从当前段移除第一个元素
            Object result = current.removeFirstOrNull();
            if (result != LockFreeTaskQueueCore.REMOVE_FROZEN) {
                // 成功移除，返回结果
                return result;
            }
            // 当前段已关闭，切换到下一段
            LockFreeTaskQueueCore newCurrent = current.next();
            // 原子地更新cur引用
            while (!curUpdater.compareAndSet(this, current, newCurrent)) {
                // 更新失败重新取值
                if (curUpdater.get(this) != current) {
                    break;
                }
            }
        }
    }
}
