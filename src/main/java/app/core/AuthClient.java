/*
 * Reads remote settings from the given preferences, decodes JSON with the default Json instance
 * and tells listeners when the account changes. A synchronized map from job id to listener routes
 * each finished job's result to the listener registered for it.
 */
package app.core;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;

import dralalio.launcher.backend.categorization.model.AppInfoResponse;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

/** Client of the account backend (stand-in: no backend is reachable, so server calls give no answer): remote settings kept in preferences, and app lookups. */
public class AuthClient {
    /** Decodes stored JSON values. */
    public static final class JsonCodec {
        public Object decode(String text, KSerializer serializer) {
            return Json.Default.decodeFromString(serializer, text);
        }
    }

    /** Told when the signed-in account changes. */
    public static final class StateListeners {
        public final ArrayList<SurveyStateHolder> listeners = new ArrayList<>();

        public void addOnAuthStateChangedListener(SurveyStateHolder listener) {
            listeners.add(listener);
        }

        public void notifyChanged() {
            // Iterates over a copy, so a listener may add listeners during refresh without causing
            // a ConcurrentModificationException.
            for (SurveyStateHolder listener : new ArrayList<>(listeners)) listener.refresh();
        }
    }

    public final SharedPreferences preferences;
    public final JsonCodec json = new JsonCodec();
    public final StateListeners stateListeners = new StateListeners();

    public AuthClient(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public String getString(String key) {
        // Returns null when the key is absent.
        return preferences.getString(key, null);
    }

    /** A version number from the remote settings, or null when none is known. */
    public Integer getVersion(String key) {
        // contains is checked first because getInt cannot signal absence. A stored 0 therefore
        // gives 0, while a missing key gives null.
        return preferences.contains(key) ? preferences.getInt(key, 0) : null;
    }

    private final HashMap<Long, LambdaListener<AppInfoResponse>> jobListeners = new HashMap<>();

    public synchronized void setJobResultListener(long jobId, LambdaListener<AppInfoResponse> listener) {
        // A later registration for the same job id replaces the earlier listener.
        jobListeners.put(jobId, listener);
    }

    /** Delivers a finished job's result to its listener, once. */
    public void onJobFinished(long jobId, AppInfoResponse result) {
        LambdaListener<AppInfoResponse> listener;
        synchronized (this) {
            // Removing the listener under the lock means a second finish for the same id finds
            // nothing. The listener then runs outside the lock, and an unknown id is dropped
            // silently.
            listener = jobListeners.remove(jobId);
        }
        if (listener != null) listener.onFinish(result);
    }

    /** Id of the server job searching for similar apps, or null when none could be started (no backend configured). */
    public Long enqueueSimilarAppsSearch(String packageName) {
        return null;
    }

    /** The server's categorization of a package, or null when it has none (no backend configured). */
    public AppInfoResponse fetchCategorization(String packageName) {
        return null;
    }
}
