/*
 * Shared holder that session nodes read and write directly through public fields. LiveData carries
 * the list state and the settings state to observers, while refresh and hide drive the handle's
 * visibility from the enabled flag.
 */
package app.core;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import dralalio.launcher.scrollbar.ScrollbarHandle;

/**
 * The app list's scrollbar and search bar state that the session nodes share: the node that owns
 * the list and the state it publishes, whether the settings panel is open, and the scrollbar handle
 * with its on/off setting.
 */
public final class ScrollbarController {
    public final SavedState savedState;
    public final BadgeStore badgeStore;
    public final TimeFormatter timeFormatter;
    public final ShareSettings shareSettings;
    /** The state published by the node that owns the list. */
    public final MutableLiveData liveData = new MutableLiveData();
    /** Whether the settings panel is open; the search bar stays shown while it is. */
    public final MutableLiveData<Boolean> settingsState = new MutableLiveData<>();
    /** The home screen's own state, published once until another node takes over. */
    public Object value;
    public boolean pending;
    public AbstractSessionNode owner;
    public OnboardingState state;
    /** Whether dragging the handle must land on a section. */
    public boolean requiresSection;
    /** The user's setting to show the scrollbar. */
    public boolean enabled = true;
    public ScrollbarHandle handle;
    /** The list sections the handle jumps between, as the owning list last set them. */
    public java.util.List sections = java.util.Collections.emptyList();

    public ScrollbarController(SavedState savedState, BadgeStore badgeStore, TimeFormatter timeFormatter, ShareSettings shareSettings) {
        this.savedState = savedState;
        this.badgeStore = badgeStore;
        this.timeFormatter = timeFormatter;
        this.shareSettings = shareSettings;
        // LiveData.setValue may only run on the main thread, so off it the initial false is posted
        // and arrives later; until then getValue returns null.
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            settingsState.setValue(Boolean.FALSE);
        } else {
            settingsState.postValue(Boolean.FALSE);
        }
    }

    /** Closes the settings panel state before a node publishes its own. */
    public final void reset() {
        // Null counts as not closed too; skipping when the value is already false avoids notifying
        // observers again with the same value.
        if (!Boolean.FALSE.equals(settingsState.getValue())) {
            settingsState.setValue(Boolean.FALSE);
        }
    }

    /** Shows the handle when the scrollbar is enabled, hides it otherwise. */
    public final void refresh() {
        // Does nothing before a handle is attached; calling it after hide shows the handle again
        // when enabled.
        if (handle != null) {
            handle.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    public final void setSections(java.util.List sections) {
        // Keeps the caller's list as is, without copying.
        this.sections = sections;
    }

    public final void hide() {
        // Hides regardless of enabled, unlike refresh.
        if (handle != null) {
            handle.setVisibility(View.GONE);
        }
    }
}
