/*
 * Signals reloads through a LiveData counter.
 */
package app.core;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** State of the wallpaper collection screen; refresh asks its observers to load the collection again. */
public final class WallpaperViewModel extends ViewModel {
    public final MutableLiveData<Integer> refreshes = new MutableLiveData<Integer>();

    public void refresh() {
        Integer count = refreshes.getValue();
        // The counter starts at 1 on the first refresh. Each new value notifies observers, and
        // setValue must run on the main thread.
        refreshes.setValue(count == null ? 1 : count + 1);
    }
}
