/*
 * Tracks which popup is in front through a LiveData. show enables a popup and makes it current.
 * dismiss disables a popup and, if it was current, promotes its nearest enabled parent. setCurrent
 * uses setValue on the main thread and postValue on any other thread.
 */
package app.core;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/**
 * The app-wide holder of the popup in front. {@link #state} holds the current popup, or null; the
 * launcher's activities observe it and show a popup while its screen is theirs. Closing a popup
 * brings back its parent when that is still enabled.
 */
public class AppRepository {
    public final MutableLiveData state = new MutableLiveData();
    /** The job showing the current popup in an activity; a newer popup cancels it first. */
    public kotlinx.coroutines.Job job;

    public final PopupBase getCurrentSubscriber() {
        return (PopupBase) this.state.getValue();
    }

    /** Makes the popup the current one. */
    public final void show(PopupBase popup) {
        popup.enabled = true;
        setCurrent(popup);
    }

    /**
     * Closes the popup. When it is the current one, its enabled parent, if any, becomes current;
     * a closed parent further up is skipped later because it is no longer enabled.
     */
    public final void dismiss(PopupBase popup) {
        popup.enabled = false;
        // Dismissing a popup that is not current only disables it, so it is skipped later when its
        // chain is walked.
        if (popup == this.state.getValue()) {
            // If no enabled parent remains, null becomes current, meaning no popup is in front.
            setCurrent(popup.getEnabledParent());
        }
    }

    private void setCurrent(PopupBase popup) {
        // Observers are told on the main thread; from another thread the value is handed over.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.state.setValue(popup);
        } else {
            // postValue delivers later on the main thread; if several posts happen before
            // delivery, observers see only the last one.
            this.state.postValue(popup);
        }
    }

    /** Creates the popup and shows it. */
    public final PopupBase showDialog(kotlin.jvm.functions.Function0<? extends PopupBase> factory) {
        PopupBase popup = factory.invoke();
        show(popup);
        return popup;
    }

    public final void dismissDialog(PopupBase popup, boolean animate) {
        dismiss(popup);
    }
}
