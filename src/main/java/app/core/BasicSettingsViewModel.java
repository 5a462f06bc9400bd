/*
 * A ViewModel, so defaults and result survive configuration changes of its owner. result publishes
 * the latest SettingsResult to its observers.
 */
package app.core;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.Map;

// Holds the last settings read and the values used for missing columns.
public final class BasicSettingsViewModel extends ViewModel {
    public final Map<String, String> defaults = new HashMap<>();
    public final MutableLiveData<SettingsResult> result = new MutableLiveData<>();
}
