package app.core;

import android.media.AudioTrack;
import android.media.metrics.LogSessionId;
import android.media.metrics.MediaMetricsManager;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackSession;
import android.media.metrics.TrackChangeEvent;

import androidx.media3.common.PlaybackException;

/**
 * One-call wrappers around android.media.metrics, which needs API 31 or newer; call them only on
 * such devices.
 */
public abstract class PlaybackMetricsHelper {

    public static PlaybackMetrics.Builder withPlayerVersion(PlaybackMetrics.Builder builder) {
        // Sends a fixed version string; it is not read from the library, so keep it in step with
        // the media3 version in use.
        return builder.setPlayerVersion("1.5.1");
    }

    public static void setChannelCount(TrackChangeEvent.Builder builder, int count) {
        builder.setChannelCount(count);
    }

    public static void setAudioLogSessionId(AudioTrack track, LogSessionId id) {
        track.setLogSessionId(id);
    }

    public static void setTrackBitrate(TrackChangeEvent.Builder builder, int bitrate) {
        builder.setBitrate(bitrate);
    }

    public static void setTrackWidth(TrackChangeEvent.Builder builder, int width) {
        builder.setWidth(width);
    }

    public static LogSessionId getNoneLogSessionId() {
        // A constant telling the platform that no log session is attached.
        return LogSessionId.LOG_SESSION_ID_NONE;
    }

    public static NetworkEvent.Builder setNetworkType(NetworkEvent.Builder builder, int type) {
        return builder.setNetworkType(type);
    }

    public static void reportPlaybackErrorEvent(PlaybackSession session, PlaybackErrorEvent event) {
        session.reportPlaybackErrorEvent(event);
    }

    public static void setAudioUnderrunCount(PlaybackMetrics.Builder builder, int count) {
        builder.setAudioUnderrunCount(count);
    }

    public static PlaybackMetrics.Builder castPlaybackMetricsBuilder(Object arg) {
        // Takes Object so callers need not refer to the API 31 type; a wrong type throws
        // ClassCastException.
        PlaybackMetrics.Builder builder2 = (PlaybackMetrics.Builder) arg;
        return builder2;
    }

    public static TrackChangeEvent.Builder setTrackTimeSinceCreated(TrackChangeEvent.Builder builder, long time) {
        return builder.setTimeSinceCreatedMillis(time);
    }

    public static PlaybackSession createPlaybackSession(MediaMetricsManager manager) {
        return manager.createPlaybackSession();
    }

    public static MediaMetricsManager castMediaMetricsManager(Object arg) {
        MediaMetricsManager metricsManager = (MediaMetricsManager) arg;
        return metricsManager;
    }

    public static void setTrackChangeReason(TrackChangeEvent.Builder builder, int reason) {
        builder.setTrackChangeReason(reason);
    }

    public static void setDrmType(PlaybackMetrics.Builder builder, int type) {
        builder.setDrmType(type);
    }

    public static void setTrackStateActive(TrackChangeEvent.Builder builder) {
        // 1 is passed as the raw track state value.
        builder.setTrackState(1);
    }

    public static PlaybackErrorEvent.Builder setErrorSubCode(PlaybackErrorEvent.Builder builder, int code) {
        return builder.setSubErrorCode(code);
    }

    public static void setSampleMimeType(TrackChangeEvent.Builder builder, String mimeType) {
        builder.setSampleMimeType(mimeType);
    }

    /**
     * Every builder here returns a fresh event, so one builder can report several events.
     */
    public static NetworkEvent buildNetworkEvent(NetworkEvent.Builder builder) {
        return builder.build();
    }

    public static NetworkEvent.Builder setNetworkTimeSinceCreated(NetworkEvent.Builder builder, long time) {
        return builder.setTimeSinceCreatedMillis(time);
    }

    public static PlaybackMetrics.Builder setPlayerNameDefault(PlaybackMetrics.Builder builder) {
        // Reports a fixed player name instead of one taken from the caller.
        return builder.setPlayerName("AndroidXMedia3");
    }

    public static String getLogSessionStringId(LogSessionId id) {
        return id.getStringId();
    }

    public static PlaybackErrorEvent.Builder setErrorTimeSinceCreated(PlaybackErrorEvent.Builder builder, long time) {
        return builder.setTimeSinceCreatedMillis(time);
    }

    public static void setHeight(TrackChangeEvent.Builder builder, int height) {
        builder.setHeight(height);
    }

    public static PlaybackErrorEvent.Builder setErrorCode(PlaybackErrorEvent.Builder builder, int code) {
        return builder.setErrorCode(code);
    }

    public static void setCodecName(TrackChangeEvent.Builder builder, String codecName) {
        builder.setCodecName(codecName);
    }

    public static void reportNetworkEvent(PlaybackSession session, NetworkEvent event) {
        session.reportNetworkEvent(event);
    }

    public static PlaybackErrorEvent.Builder setErrorException(PlaybackErrorEvent.Builder builder, PlaybackException throwable) {
        // Attaches the exception itself to the error event; codes are set separately with
        // setErrorCode and setErrorSubCode.
        return builder.setException(throwable);
    }

    public static void setContainerMimeType(TrackChangeEvent.Builder builder, String mimeType) {
        builder.setContainerMimeType(mimeType);
    }

    public static PlaybackErrorEvent buildPlaybackErrorEvent(PlaybackErrorEvent.Builder builder) {
        return builder.build();
    }
}
