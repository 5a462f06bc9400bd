/*
 * Static wrappers over the platform media metrics API. A PlaybackSession comes from a
 * MediaMetricsManager, and its LogSessionId can be attached to an AudioTrack. Each of the five
 * report kinds (playback metrics, state events, track changes, errors and network events) follows
 * the same path: a builder is created here, its fields are set through the matching wrappers, it
 * is built, and the result goes to that session's report method. Some setters return the builder
 * for chaining and others return nothing, so callers keep their own reference to the builder. Two
 * more wrappers read NetworkRequest transports and capabilities, and one registers a telephony
 * callback.
 */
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
import android.media.metrics.PlaybackStateEvent;
import android.net.NetworkRequest;
import android.telephony.TelephonyManager;
import java.util.concurrent.Executor;

public abstract class PlaybackMetricsHelper {

    /**
     * Stamps a fixed player version string on the metrics and returns the same builder, so it can
     * chain with setPlayerNameDefault.
     */
    public static PlaybackMetrics.Builder withPlayerVersion(PlaybackMetrics.Builder builder) {
        return builder.setPlayerVersion("1.5.1");
    }

    public static void setChannelCount(TrackChangeEvent.Builder builder, int count) {
        builder.setChannelCount(count);
    }

    /**
     * Ties the track's audio metrics to a session: pass getSessionId's result to join a playback
     * session, or the NONE id to join none.
     */
    public static void setAudioLogSessionId(AudioTrack track, LogSessionId id) {
        track.setLogSessionId(id);
    }

    public static void setTrackBitrate(TrackChangeEvent.Builder builder, int bitrate) {
        builder.setBitrate(bitrate);
    }

    public static void setTrackWidth(TrackChangeEvent.Builder builder, int width) {
        builder.setWidth(width);
    }

    /**
     * The platform constant meaning no log session, for callers that have no PlaybackSession to
     * attach.
     */
    public static LogSessionId getNoneLogSessionId() {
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

    /**
     * A plain cast from Object: a value of any other type throws ClassCastException, while null
     * comes back as null.
     */
    public static PlaybackMetrics.Builder castPlaybackMetricsBuilder(Object arg) {
        PlaybackMetrics.Builder builder2 = (PlaybackMetrics.Builder) arg;
        return builder2;
    }

    /**
     * Takes the milliseconds elapsed since the session was created, which marks when the track
     * change happened.
     */
    public static TrackChangeEvent.Builder setTrackTimeSinceCreated(TrackChangeEvent.Builder builder, long time) {
        return builder.setTimeSinceCreatedMillis(time);
    }

    /**
     * Each call opens a new session with its own LogSessionId, so events reported to one session
     * are kept apart from another's.
     */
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

    /**
     * Writes track state 1; applyTrackStateNone writes 0, and these are the only two track states
     * this class can set.
     */
    public static void setTrackStateActive(TrackChangeEvent.Builder builder) {
        builder.setTrackState(1);
    }

    /**
     * The sub-code goes into the same error event as the main code set by setErrorCode.
     */
    public static PlaybackErrorEvent.Builder setErrorSubCode(PlaybackErrorEvent.Builder builder, int code) {
        return builder.setSubErrorCode(code);
    }

    public static void setSampleMimeType(TrackChangeEvent.Builder builder, String mimeType) {
        builder.setSampleMimeType(mimeType);
    }

    public static NetworkEvent buildNetworkEvent(NetworkEvent.Builder builder) {
        return builder.build();
    }

    public static NetworkEvent.Builder setNetworkTimeSinceCreated(NetworkEvent.Builder builder, long time) {
        return builder.setTimeSinceCreatedMillis(time);
    }

    /**
     * Names the player after the Media3 library in every metrics report built from this builder.
     */
    public static PlaybackMetrics.Builder setPlayerNameDefault(PlaybackMetrics.Builder builder) {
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

    /**
     * PlaybackException extends Exception, so it fits the platform's setException parameter
     * directly.
     */
    public static PlaybackErrorEvent.Builder setErrorException(PlaybackErrorEvent.Builder builder, PlaybackException throwable) {
        return builder.setException(throwable);
    }

    public static void setContainerMimeType(TrackChangeEvent.Builder builder, String mimeType) {
        builder.setContainerMimeType(mimeType);
    }

    public static PlaybackErrorEvent buildPlaybackErrorEvent(PlaybackErrorEvent.Builder builder) {
        return builder.build();
    }

    /**
     * The platform invokes the callback's methods on the given executor, so the executor decides
     * which thread handles telephony changes.
     */
    public static void registerTelephonyCallback(TelephonyManager telephonyManager, Executor executor, android.telephony.TelephonyCallback telephonyListener) {
        telephonyManager.registerTelephonyCallback(executor, telephonyListener);
    }

    /**
     * Starts an empty metrics builder; set its fields through the apply and set wrappers before
     * calling buildPlaybackMetrics.
     */
    public static PlaybackMetrics.Builder newPlaybackMetricsBuilder() {

        return new PlaybackMetrics.Builder();
    }

    public static void applyMediaDurationMillis(PlaybackMetrics.Builder builder, long l) {
        builder.setMediaDurationMillis(l);
    }

    public static void applyStreamSource(PlaybackMetrics.Builder builder, int n) {
        builder.setStreamSource(n);
    }

    public static void applyStreamType(PlaybackMetrics.Builder builder, int n) {
        builder.setStreamType(n);
    }

    public static void applyPlaybackType(PlaybackMetrics.Builder builder, int n) {
        builder.setPlaybackType(n);
    }

    public static PlaybackMetrics buildPlaybackMetrics(PlaybackMetrics.Builder builder) {
        return builder.build();
    }

    public static void applyVideoFramesPlayed(PlaybackMetrics.Builder builder, int n) {
        builder.setVideoFramesPlayed(n);
    }

    /**
     * Gives the session's LogSessionId, the value setAudioLogSessionId expects in order to link an
     * AudioTrack to this session.
     */
    public static LogSessionId getSessionId(PlaybackSession playbackSession) {
        return playbackSession.getSessionId();
    }

    public static PlaybackStateEvent.Builder newPlaybackStateEventBuilder() {
        return new PlaybackStateEvent.Builder();
    }

    /**
     * The state code is passed through unchanged, and the builder comes back for chaining with
     * applyTimeSinceCreated.
     */
    public static PlaybackStateEvent.Builder setPlaybackState(PlaybackStateEvent.Builder builder, int n) {
        return builder.setState(n);
    }

    public static PlaybackStateEvent.Builder applyTimeSinceCreated(PlaybackStateEvent.Builder builder, long l) {
        return builder.setTimeSinceCreatedMillis(l);
    }

    /**
     * Turns the builder's current values into an event that is ready for reportPlaybackState.
     */
    public static PlaybackStateEvent buildPlaybackStateEvent(PlaybackStateEvent.Builder builder) {
        return builder.build();
    }

    public static void reportPlaybackState(PlaybackSession playbackSession, PlaybackStateEvent playbackStateEvent) {
        playbackSession.reportPlaybackStateEvent(playbackStateEvent);
    }

    /**
     * n is the track type the event describes and is fixed at construction; every other track
     * field goes through the setters below.
     */
    public static TrackChangeEvent.Builder newTrackChangeEventBuilder(int n) {
        return new TrackChangeEvent.Builder(n);
    }

    /**
     * Returns the transport types the request asks for, as platform int codes.
     */
    public static int[] getTransportTypes(NetworkRequest networkRequest) {
        return networkRequest.getTransportTypes();
    }

    public static void applyVideoFramesDropped(PlaybackMetrics.Builder builder, int n) {
        builder.setVideoFramesDropped(n);
    }

    /**
     * Returns the capability codes the request requires, as the companion to getTransportTypes.
     */
    public static int[] getCapabilities(NetworkRequest networkRequest) {
        return networkRequest.getCapabilities();
    }

    /**
     * Sends whole-playback totals, such as frames, bytes and duration, to the session in one
     * report.
     */
    public static void reportPlaybackMetrics(PlaybackSession playbackSession, PlaybackMetrics playbackMetrics) {
        playbackSession.reportPlaybackMetrics(playbackMetrics);
    }

    public static void applyNetworkBytesRead(PlaybackMetrics.Builder builder, long l) {
        builder.setNetworkBytesRead(l);
    }

    public static void applyTrackStateNone(TrackChangeEvent.Builder builder) {
        builder.setTrackState(0);
    }

    public static void applyLanguage(TrackChangeEvent.Builder builder, String string) {
        builder.setLanguage(string);
    }

    public static void applyLanguageRegion(TrackChangeEvent.Builder builder, String string) {
        builder.setLanguageRegion(string);
    }

    /**
     * The frame rate is a float, so fractional rates keep their precision instead of being
     * rounded.
     */
    public static void applyVideoFrameRate(TrackChangeEvent.Builder builder, float f) {
        builder.setVideoFrameRate(f);
    }

    public static void applyAudioSampleRate(TrackChangeEvent.Builder builder, int n) {
        builder.setAudioSampleRate(n);
    }

    public static void applyNetworkTransferDuration(PlaybackMetrics.Builder builder, long l) {
        builder.setNetworkTransferDurationMillis(l);
    }

    /**
     * Builds the track change event for reportTrackChangeEvent, carrying the type given to
     * newTrackChangeEventBuilder.
     */
    public static TrackChangeEvent buildTrackChangeEvent(TrackChangeEvent.Builder builder) {
        return builder.build();
    }

    public static void reportTrackChangeEvent(PlaybackSession playbackSession, TrackChangeEvent trackChangeEvent) {
        playbackSession.reportTrackChangeEvent(trackChangeEvent);
    }

    /**
     * Each error report starts from a new builder: set the code, sub-code, exception and time,
     * then call buildPlaybackErrorEvent.
     */
    public static PlaybackErrorEvent.Builder newErrorEventBuilder() {
        return new PlaybackErrorEvent.Builder();
    }

    /**
     * Network events follow the same pattern: set the type and time, build with buildNetworkEvent,
     * then report with reportNetworkEvent.
     */
    public static NetworkEvent.Builder newNetworkEventBuilder() {
        return new NetworkEvent.Builder();
    }
}
