/*
 * Represents a playback failure that carries a media3 PlaybackException, and compares by value
 * through that exception.
 */
package app.core;

import androidx.media3.common.PlaybackException;

public final class PlaybackOtherError extends PlaybackError {
    public final PlaybackException exception;

    public PlaybackOtherError(PlaybackException playbackException) {
        this.exception = playbackException;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal at once. Otherwise the other object must also be a
        // PlaybackOtherError whose exception compares equal.
        if (this != obj) {
            if (obj instanceof PlaybackOtherError) {
                PlaybackOtherError other = (PlaybackOtherError) obj;
                if (ObjectUtils.equals(this.exception, other.exception)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes only the wrapped exception, matching equals, which compares only that field.
        return this.exception.hashCode();
    }

    @Override
    public final String toString() {
        return "OtherError(exception=" + this.exception + ")";
    }
}
