package app.core;

import androidx.lifecycle.MutableLiveData;

/** Holds the home screen's status badge and the live status that decides which action button shows. */
public final class BadgeHolder {
    public BadgeIcon badge;
    /** Latest HeaderItem status; its state picks the small button (1) or the extended one (2, 3). */
    public final MutableLiveData stateData = new MutableLiveData();
}
