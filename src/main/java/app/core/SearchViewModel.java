/*
 * Exposes one LiveData flag; it holds null until something sets it.
 */
package app.core;

import androidx.lifecycle.MutableLiveData;

/** Search screen state: whether a search is requested, which shows the search bar. */
public class SearchViewModel {
    public final MutableLiveData<Boolean> searchState = new MutableLiveData<>();
}
