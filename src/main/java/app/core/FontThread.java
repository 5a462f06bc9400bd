/*
 * Runs its Runnable on a thread named "fonts-androidx", first setting the running thread's Android
 * priority to the field's value, 10.
 */
package app.core;

public final class FontThread extends Thread {
    public final int priority;

    public FontThread(Runnable runnable) {
        super(runnable, "fonts-androidx");
        priority = 10;
    }

    @Override  // java.lang.Thread
    public final void run() {
        android.os.Process.setThreadPriority(this.priority);
        super.run();
    }
}
