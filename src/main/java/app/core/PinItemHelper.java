/*
 * Static pass-throughs to Android framework APIs: animator listener callbacks, accessibility hint
 * text, bitmap decode options, configuration color mode, notification channels, audio focus
 * requests and launcher pin-item requests. Apart from the empty noOp, each method makes one call,
 * field access or construction on what it is given, so callers reach these APIs through a single
 * class. Only getWidgetInfo and getInfo add logic, returning null for a null request instead of
 * calling through.
 */
package app.core;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorSpace;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class PinItemHelper {

    public static void onAnimationStart(Animator.AnimatorListener listener,
            Animator animator, boolean isReverse) {
        // The isReverse overload is an interface default method that, unless the listener
        // overrides it, calls the single-argument onAnimationStart.
        listener.onAnimationStart(animator, isReverse);
    }

    public static void setHintText(AccessibilityNodeInfo info, String text) {
        info.setHintText(text);
    }

    public static Bundle deepCopy(Bundle bundle) {
        // deepCopy also copies nested Bundles, unlike the shallow Bundle copy constructor.
        return bundle.deepCopy();
    }

    /**
     * Tells the listener that the animation ended, played forwards or in reverse.
     */
    public static void onAnimationEnd(Animator.AnimatorListener listener,
            Animator animation, boolean isReverse) {
        listener.onAnimationEnd(animation, isReverse);
    }

    public static void setInPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        // This is only a preference; the decoder may still choose another color space.
        options.inPreferredColorSpace = colorSpace;
    }

    public static void acceptPinItem(LauncherApps.PinItemRequest request, Bundle extras) {
        request.accept(extras);
    }

    public static boolean isShowingHintText(AccessibilityNodeInfo info) {
        return info.isShowingHintText();
    }

    public static void noOp() {
    }

    public static void setColorMode(Configuration config, int colorMode) {
        // colorMode is a bit mask combining the wide color gamut and HDR flags, written straight
        // into the public field.
        config.colorMode = colorMode;
    }

    public static NotificationChannel createFallbackChannel(String channelName) {
        // The channel id is fixed, so every call yields a channel with the same id at default
        // importance; only the visible name differs.
        return new NotificationChannel("fcm_fallback_notification_channel",
            channelName, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void setShowingHintText(AccessibilityNodeInfo info, boolean isShowingHint) {
        info.setShowingHintText(isShowingHint);
    }

    public static NotificationChannel getNotificationChannel(NotificationManager notificationManager,
            String channelId) {
        // Returns null when no channel with this id exists.
        return notificationManager.getNotificationChannel(channelId);
    }

    public static AccessibilityNodeInfo.AccessibilityAction getMoveWindowAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW;
    }

    public static Canvas lockHardwareCanvas(SurfaceHolder holder) {
        // The canvas must be handed back with unlockCanvasAndPost on the same holder before the
        // next lock.
        return holder.lockHardwareCanvas();
    }

    public static Bitmap.Config getOutConfig(BitmapFactory.Options options) {
        // outConfig is filled in by a decode, so it reflects the last decode run with these
        // options.
        return options.outConfig;
    }

    public static Bitmap.Config getRgbaF16Config() {
        // RGBA_F16 stores each channel as a 16-bit half float, eight bytes per pixel.
        return Bitmap.Config.RGBA_F16;
    }

    public static AudioFocusRequest.Builder newAudioFocusBuilderFrom(AudioFocusRequest request) {
        // Starts from the settings of an existing request so a changed copy can be built.
        return new AudioFocusRequest.Builder(request);
    }

    public static int getCategory(ApplicationInfo info) {
        // category is CATEGORY_UNDEFINED when the app declares none.
        return info.category;
    }

    public static boolean areAnimatorsEnabled() {
        // False when the system animator duration scale is zero, letting callers skip animations.
        return ValueAnimator.areAnimatorsEnabled();
    }

    public static AppWidgetProviderInfo getAppWidgetProviderInfo(LauncherApps.PinItemRequest request, Context context) {
        return request.getAppWidgetProviderInfo(context);
    }

    public static boolean isRequestValid(LauncherApps.PinItemRequest request) {
        // A request stops being valid once it has been accepted or otherwise handled.
        return request.isValid();
    }

    public static int getRequestType(LauncherApps.PinItemRequest request) {
        // The type tells shortcut requests from widget requests, which decides whether
        // getShortcutInfo or getAppWidgetProviderInfo applies.
        return request.getRequestType();
    }

    public static int toArgb(Color color) {
        // Converts the color to sRGB if needed and packs it into an int.
        return color.toArgb();
    }

    public static ShortcutInfo getShortcutInfo(LauncherApps.PinItemRequest request) {
        return request.getShortcutInfo();
    }

    public static int getColorMode(Configuration config) {
        return config.colorMode;
    }

    public static AudioFocusRequest.Builder newAudioFocusBuilderForGain(int gain) {
        // gain is an AudioManager focus type such as AUDIOFOCUS_GAIN.
        return new AudioFocusRequest.Builder(gain);
    }

    public static AppWidgetProviderInfo getAppWidgetProviderInfoForActivity(LauncherApps.PinItemRequest request,
            Context activity) {
        return request.getAppWidgetProviderInfo(activity);
    }

    public static void abandonAudioFocus(AudioManager audioManager, AudioFocusRequest request) {
        // Must receive the same request object that was passed to requestAudioFocus.
        audioManager.abandonAudioFocusRequest(request);
    }

    public static Bundle getExtras(LauncherApps.PinItemRequest request) {
        return request.getExtras();
    }

    public static int requestAudioFocus(AudioManager audioManager, AudioFocusRequest request) {
        // Returns AUDIOFOCUS_REQUEST_GRANTED, AUDIOFOCUS_REQUEST_FAILED or
        // AUDIOFOCUS_REQUEST_DELAYED.
        return audioManager.requestAudioFocus(request);
    }

    /** Widget of the pin request, or null without a request. */
    public static AppWidgetProviderInfo getWidgetInfo(LauncherApps.PinItemRequest request, Context context) {
        return request == null ? null : getAppWidgetProviderInfo(request, context);
    }

    /** Shortcut of the pin request, or null without a request. */
    public static ShortcutInfo getInfo(LauncherApps.PinItemRequest request) {
        return request == null ? null : getShortcutInfo(request);
    }
}
