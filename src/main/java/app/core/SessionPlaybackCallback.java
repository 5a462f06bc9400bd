/*
 * Ignores states that are not playing; on the first playing one it detaches itself, passes the
 * controller's package to the tracker's blockPackage and refreshes the tracker from the manager's
 * active sessions.
 */
package app.core;

import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;

/**
 * Watches a held-back session of a blocked package: once it starts playing, the package is
 * unblocked and the tracker re-reads the active sessions so the session can be shown.
 */
public final class SessionPlaybackCallback extends MediaController.Callback {
    public final MediaSessionTracker tracker;
    public final MediaController controller;

    public SessionPlaybackCallback(MediaSessionTracker tracker, MediaController controller) {
        this.tracker = tracker;
        this.controller = controller;
    }

    @Override
    public void onPlaybackStateChanged(PlaybackState state) {
        if (!MediaSessionTracker.isPlaying(state)) {
            return;
        }
        // Fires once: the package is unblocked for good.
        controller.unregisterCallback(this);
        tracker.blockPackage(controller.getPackageName());
        MediaSessionManager manager = tracker.sessionManager;
        // Without a manager the refresh is skipped, but the blockPackage call has already run.
        if (manager == null) {
            return;
        }
        // getActiveSessions can throw SecurityException when the component is not an enabled
        // notification listener; any exception is reported rather than escaping the callback.
        try {
            tracker.updateSessions(manager.getActiveSessions(tracker.componentName));
        } catch (Exception exception) {
            CoroutineLauncher3.report(exception);
        }
    }
}
