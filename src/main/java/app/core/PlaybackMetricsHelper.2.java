package app.core;

import android.media.metrics.LogSessionId;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackSession;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.NetworkRequest;
import android.telephony.TelephonyManager;

import java.util.concurrent.Executor;

public abstract class PlaybackMetricsHelper {
    public static void registerTelephonyCallback(TelephonyManager telephonyManager, Executor executor, TelephonyListener telephonyListener) {
        telephonyManager.registerTelephonyCallback(executor, telephonyListener);
    }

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

    public static LogSessionId getSessionId(PlaybackSession playbackSession) {
        return playbackSession.getSessionId();
    }

    public static PlaybackStateEvent.Builder newPlaybackStateEventBuilder() {
        return new PlaybackStateEvent.Builder();
    }

    public static PlaybackStateEvent.Builder setPlaybackState(PlaybackStateEvent.Builder builder, int n) {
        return builder.setState(n);
    }

    public static PlaybackStateEvent.Builder applyTimeSinceCreated(PlaybackStateEvent.Builder builder, long l) {
        return builder.setTimeSinceCreatedMillis(l);
    }

    public static PlaybackStateEvent buildPlaybackStateEvent(PlaybackStateEvent.Builder builder) {
        return builder.build();
    }

    public static void reportPlaybackState(PlaybackSession playbackSession, PlaybackStateEvent playbackStateEvent) {
        playbackSession.reportPlaybackStateEvent(playbackStateEvent);
    }

    public static TrackChangeEvent.Builder newTrackChangeEventBuilder(int n) {
        return new TrackChangeEvent.Builder(n);
    }

    public static int[] getTransportTypes(NetworkRequest networkRequest) {
        return networkRequest.getTransportTypes();
    }

    public static void applyVideoFramesDropped(PlaybackMetrics.Builder builder, int n) {
        builder.setVideoFramesDropped(n);
    }

    public static int[] getCapabilities(NetworkRequest networkRequest) {
        return networkRequest.getCapabilities();
    }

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

    public static void applyVideoFrameRate(TrackChangeEvent.Builder builder, float f) {
        builder.setVideoFrameRate(f);
    }

    public static void applyAudioSampleRate(TrackChangeEvent.Builder builder, int n) {
        builder.setAudioSampleRate(n);
    }

    public static void applyNetworkTransferDuration(PlaybackMetrics.Builder builder, long l) {
        builder.setNetworkTransferDurationMillis(l);
    }

    public static TrackChangeEvent buildTrackChangeEvent(TrackChangeEvent.Builder builder) {
        return builder.build();
    }

    public static void reportTrackChangeEvent(PlaybackSession playbackSession, TrackChangeEvent trackChangeEvent) {
        playbackSession.reportTrackChangeEvent(trackChangeEvent);
    }

    public static PlaybackErrorEvent.Builder newErrorEventBuilder() {
        return new PlaybackErrorEvent.Builder();
    }

    public static NetworkEvent.Builder newNetworkEventBuilder() {
        return new NetworkEvent.Builder();
    }
}
