/*
 * Gathers one-line static forwarders for Android framework calls: StrictMode policy builders,
 * PlaybackParams, AudioTrack and its Builder, notification icons and the car extender,
 * LayerDrawable and RippleDrawable settings, Looper thread checks and system service lookup. Each
 * method takes the target object as its first argument, makes a single call on it and returns what
 * that call returns, adding no state or checks of its own. The AudioTrack.Builder and
 * PlaybackParams forwarders hand back the object they were given, so a caller can chain them:
 * newAudioTrackBuilder, then setAudioAttributes, setAudioFormat and setBufferSizeInBytes, then
 * build.
 */
package app.core;

import android.app.Notification;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.media.PlaybackParams;
import android.os.Looper;
import android.os.Parcelable;
import android.os.StrictMode;

import java.nio.ByteBuffer;

public abstract class Api23Impl {
    /**
     * Only changes the builder; nothing is detected until the caller builds the policy and
     * installs it on the thread.
     */
    public static void enableResourceMismatchDetection(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectResourceMismatches();
    }

    public static PlaybackParams withPitch(PlaybackParams playbackParams, float pitch) {
        return playbackParams.setPitch(pitch);
    }

    public static PlaybackParams allowDefaults(PlaybackParams playbackParams) {
        return playbackParams.allowDefaults();
    }

    public static boolean isCurrentThread(Looper looper) {
        return looper.isCurrentThread();
    }

    public static Icon getSmallIcon(Notification notification) {
        return notification.getSmallIcon();
    }

    public static float getSpeed(PlaybackParams playbackParams) {
        return playbackParams.getSpeed();
    }

    public static Notification.CarExtender newCarExtender(Notification notification) {
        return new Notification.CarExtender(notification);
    }

    /**
     * Both arguments are fixed, and the call always targets the layer at index 1, the second
     * layer, so the drawable must hold at least two layers.
     */
    public static void setLayerGravity(LayerDrawable layerDrawable) {
        layerDrawable.setLayerGravity(1, 17);
    }

    public static void detectCleartextNetwork(StrictMode.VmPolicy.Builder builder) {
        builder.detectCleartextNetwork();
    }

    public static AudioTrack.Builder setAudioFormat(AudioTrack.Builder builder, AudioFormat audioFormat) {
        return builder.setAudioFormat(audioFormat);
    }

    public static PlaybackParams newPlaybackParams() {
        return new PlaybackParams();
    }

    public static AudioTrack build(AudioTrack.Builder builder) {
        return builder.build();
    }

    /**
     * The third argument to AudioTrack.write is a fixed write mode; the return value is the count
     * of bytes written, or a negative error code.
     */
    public static int write(AudioTrack audioTrack, ByteBuffer byteBuffer, int sizeInBytes, long timestamp) {
        return audioTrack.write(byteBuffer, sizeInBytes, 1, timestamp);
    }

    public static void setRadius(RippleDrawable rippleDrawable, int radius) {
        rippleDrawable.setRadius(radius);
    }

    public static PlaybackParams withSpeed(PlaybackParams playbackParams, float speed) {
        return playbackParams.setSpeed(speed);
    }

    /**
     * Uses the same fixed layer index 1 as setLayerGravity, so both calls act on one layer.
     */
    public static void setLayerSize(LayerDrawable layerDrawable, int width, int height) {
        layerDrawable.setLayerSize(1, width, height);
    }

    public static void setPlaybackParams(AudioTrack audioTrack, PlaybackParams playbackParams) {
        audioTrack.setPlaybackParams(playbackParams);
    }

    public static float getPitch(PlaybackParams playbackParams) {
        return playbackParams.getPitch();
    }

    public static Icon getLargeIcon(Notification notification) {
        return notification.getLargeIcon();
    }

    public static Drawable loadDrawable(Icon icon, Context context) {
        return icon.loadDrawable(context);
    }

    public static AudioTrack.Builder setAudioAttributes(AudioTrack.Builder builder, AudioAttributes audioAttributes) {
        return builder.setAudioAttributes(audioAttributes);
    }

    public static PlaybackParams getPlaybackParams(AudioTrack audioTrack) {
        return audioTrack.getPlaybackParams();
    }

    public static AudioTrack.Builder newAudioTrackBuilder() {
        return new AudioTrack.Builder();
    }

    /**
     * Passes a fixed fallback mode value and returns the same PlaybackParams, which still has to
     * be applied with setPlaybackParams to affect a track.
     */
    public static PlaybackParams withFallbackMode(PlaybackParams playbackParams) {
        return playbackParams.setAudioFallbackMode(2);
    }

    /**
     * A plain cast: a Parcelable that is not an Icon throws ClassCastException, while null passes
     * through as null.
     */
    public static Icon asIcon(Parcelable parcelable) {
        return (Icon) parcelable;
    }

    public static AudioTrack.Builder setSessionId(AudioTrack.Builder builder, int sessionId) {
        return builder.setSessionId(sessionId);
    }

    /**
     * Looks the service up by its class, so the result is either an instance of serviceClass or
     * null.
     */
    public static Object getSystemService(BaseLauncherActivity baseLauncherActivity, Class serviceClass) {
        return baseLauncherActivity.getSystemService(serviceClass);
    }

    public static AudioTrack.Builder setTransferModeStream(AudioTrack.Builder builder) {
        return builder.setTransferMode(1);
    }

    public static void setPreferredDevice(AudioTrack audioTrack, AudioDeviceInfo audioDeviceInfo) {
        audioTrack.setPreferredDevice(audioDeviceInfo);
    }

    public static AudioTrack.Builder setBufferSizeInBytes(AudioTrack.Builder builder, int bufferSizeInBytes) {
        return builder.setBufferSizeInBytes(bufferSizeInBytes);
    }
}
