/*
 * Holds a thread priority and a strict-mode policy, both fixed at construction, for whatever
 * starts the worker thread to apply.
 */
package app.core;

import android.os.StrictMode;

/**
 * Priority and optional strict-mode policy applied to a worker thread before it runs.
 */
public final class ThreadSettings {
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public ThreadSettings(int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }
}
