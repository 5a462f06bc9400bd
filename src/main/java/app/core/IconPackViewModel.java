/*
 * restartNeeded is a StateFlow starting at false that observers can collect, and selectionMade is
 * a plain mutable flag. selectionState is the sink supplied by the caller. Preferences and
 * repository arrive typed but are stored as Object.
 */
package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** State of the icon pack picker: whether a pack was chosen and whether a restart is pending. */
public final class IconPackViewModel {
    public final Object preferences;
    public final Object repository;
    public final StateSink selectionState;
    public final MutableStateFlow<Boolean> restartNeeded = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public boolean selectionMade;

    public IconPackViewModel(AppPreferences preferences, IconPackRepository repository, StateSink selectionState) {
        this.preferences = preferences;
        this.repository = repository;
        this.selectionState = selectionState;
    }
}
