/*
 * Posts toolbar requests to a LiveData; postValue works from any thread, and of several posts made
 * before delivery only the last reaches observers.
 */
package app.core;

import androidx.lifecycle.MutableLiveData;

/** Requests for the search toolbar, such as showing the keyboard; the toolbar observes them. */
public final class ToolbarRequests {
    public final MutableLiveData<ToolbarAction> requests = new MutableLiveData<>();

    public void showKeyboard(ToolbarAction action) {
        requests.postValue(action);
    }
}
