/*
 * Worker thread whose behavior depends on the constructor used: the name-only form drains the
 * shared TaskBase queue, and the group form idles at lowest priority until it is interrupted.
 */
package app.core;

import java.util.concurrent.locks.ReentrantLock;

public final class QueueWorkerThread extends Thread {
    /**
     * Set to 0 by the name-only constructor and 1 by the group constructor; it picks the branch
     * that run takes.
     */
    public final int kind;

    public QueueWorkerThread(String name) {
        super(name);
        this.kind = 0;
    }

    public QueueWorkerThread(ThreadGroup group, String name) {
        super(group, name);
        this.kind = 1;
    }

    @Override
    public void run() {
        switch(this.kind) {
            case 0:
                while(true) {
                    while(true) {
                        try {
                            ReentrantLock lock = TaskBase.lock;
                            ReentrantLock heldLock = TaskBase.lock;
                            heldLock.lock();

                            TaskBase task;
                            try {
                                // Polls under TaskBase.lock; a polled task that equals
                                // TaskBase.current clears it and ends the thread, which also
                                // happens when both are null.
                                task = TaskBase.poll();
                                if (task == TaskBase.current) {
                                    TaskBase.current = null;
                                    return;
                                }
                            } finally {
                                heldLock.unlock();
                            }

                            // The task runs after the lock is released, so other threads can use
                            // the queue meanwhile; an interrupt is swallowed and the loop goes on.
                            if (task != null) {
                                task.execute();
                            }
                        } catch (InterruptedException ignored) {
                        }
                    }
                }
            default:
                // 19 is the lowest Android thread priority; the thread then waits on itself, and
                // run returns once it is interrupted.
                android.os.Process.setThreadPriority(19);
                synchronized(this) {
                    try {
                        while(true) {
                            this.wait();
                        }
                    } catch (InterruptedException ignored) {
                    }
                }
        }
    }
}
