/*
 * Forwards completion to the callback given at construction; the field is typed Object, so each
 * call casts it back.
 */
package app.core;

// A clock sync whose outcome goes to its callback.
public class ClockSyncTask {
    public final Object callback;

    public ClockSyncTask(ClockSyncCallback callback) {
        this.callback = callback;
    }

    public void onSyncComplete() {
        ((ClockSyncCallback) callback).onSyncComplete();
    }
}
