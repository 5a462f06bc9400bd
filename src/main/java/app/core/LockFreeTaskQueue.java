package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LockFreeTaskQueue{

    /**
     * Atomic access to the current segment, so threads can advance it without locks.
     */
    public static final AtomicReferenceFieldUpdater curUpdater =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeTaskQueue.class, Object.class, "_cur$volatile");

    // 指向当前的队列段（Segment），用于实现无锁队列扩容
    private volatile Object _cur$volatile;

    public LockFreeTaskQueue() {
        // First segment holds 8 slots.
        _cur$volatile = new Segment(8, false);
    }

    public final boolean addTask(Runnable task) {
        while (true) {
            Segment current = (Segment) curUpdater.get(this);
            int result = current.addLast(task);
            // addLast results: 0 added, 1 segment full or frozen so move to the next, 2 queue
            // closed.
            if (result == 0) {
                return true;
            }
            if (result == 1) {
                Segment newSegment = current.next();
                // Leaving the loop when cur has already moved means another thread advanced it;
                // the outer loop retries on the new segment.
                while (!curUpdater.compareAndSet(this, current, newSegment)) {
                    if (curUpdater.get(this) != current) {
                        break;
                    }
                }
            } else if (result == 2) {
                // A closed queue rejects the task instead of retrying.
                return false;
            }
        }
    }

    public final int size() {
        Segment segment = (Segment) curUpdater.get(this);
        long state = Segment.stateUpdater.get(segment);
        // 状态中低 30 位为头索引，其上 30 位为尾索引
        return 0x3fffffff & (int) ((state & 0xfffffffc0000000L) >> 30) - (int) (0x3fffffffL & state);
    }

    public final void close() {
        while (true) {
            Segment segment = (Segment) curUpdater.get(this);
            // 尝试关闭当前段
            if (segment.close()) {
                // 成功关闭当前段
                return;
            }
            // 切换到下一段
            Segment newCurrent = segment.next();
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
            Segment current = (Segment) curUpdater.get(this);
            // 从当前段移除第一个元素
            Object result = current.removeFirstOrNull();
            // CLOSED marks an exhausted segment, not an empty queue; an empty queue returns null.
            if (result != Segment.CLOSED) {
                // 成功移除，返回结果
                return result;
            }
            // 当前段已关闭，切换到下一段
            Segment newCurrent = current.next();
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
