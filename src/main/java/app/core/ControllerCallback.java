/*
 * MediaController calls these overrides when the session changes, and each one forwards to the
 * item the callback was built with.
 */
package app.core;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;

/**
 * Keeps a media controls item in step with its session: playback changes update the play button,
 * metadata changes the title, subtitle and artwork.
 */
public final class ControllerCallback extends MediaController.Callback {
    public final MediaControlsItem item;

    public ControllerCallback(MediaControlsItem item) {
        this.item = item;
    }

    @Override
    public void onPlaybackStateChanged(PlaybackState state) {
        // A null state is ignored, so the button keeps its last look.
        if (state != null) {
            item.updatePlaybackState(state, true);
        }
    }

    @Override
    public void onMetadataChanged(MediaMetadata metadata) {
        // Null metadata clears the stored description before the refresh.
        item.mediaDescription = metadata != null ? metadata.getDescription() : null;
        item.refreshItem(false);
    }
}
