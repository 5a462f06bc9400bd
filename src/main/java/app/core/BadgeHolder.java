/*
 * Publishes the home screen's header item into stateData from any thread. Observers use it to
 * choose the action button.
 */
package app.core;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/** Holds the home screen's status badge and the live status that decides which action button shows. */
public final class BadgeHolder implements FabRenderer {
    public BadgeIcon badge;
    /** Latest HeaderItem status; its state picks the small button (1) or the extended one (2, 3). */
    public final MutableLiveData stateData = new MutableLiveData();

    /** The home screen's item becomes the status while home is the screen shown. */
    @Override
    public void render(HomeFragment home) {
        // A home screen that is not attached has no status to give, so stateData keeps its last
        // value.
        if (!home.isAttached()) {
            return;
        }
        // setValue may only be called on the main thread. On any other thread, postValue hands the
        // value to the main thread to deliver later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            stateData.setValue(home.getHeaderItem());
        } else {
            stateData.postValue(home.getHeaderItem());
        }
    }
}
