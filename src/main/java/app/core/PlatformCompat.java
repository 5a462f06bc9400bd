/*
 * Static one-line wrappers around Android framework calls for permissions, accessibility actions,
 * animated drawables, text layout, network policy, media codecs, spinner adapters, window services
 * and audio devices. Each method forwards its arguments unchanged and returns the framework
 * result, and the class holds no state of its own. Most of the wrapped calls first appeared in API
 * level 23, and the accent color needs API level 31, so they can only run on devices at those
 * levels.
 */
package app.core;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.MediaCodec;
import android.os.Handler;
import android.security.NetworkSecurityPolicy;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.view.Surface;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.SpinnerAdapter;
import android.widget.ThemedSpinnerAdapter;

import dralalio.launcher.ui.HomeActivity;

public abstract class PlatformCompat {

    /**
     * Returns true only when the calendar permission was denied before without a permanent
     * refusal; it is false before the first request and after the user chose not to be asked
     * again.
     */
    public static boolean shouldShowCalendarRationale(BaseLauncherActivity resourcecontext) {
        return resourcecontext.shouldShowRequestPermissionRationale("android.permission.READ_CALENDAR");
    }

    public static AccessibilityNodeInfo.AccessibilityAction getContextClickAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getScrollRightAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getScrollDownAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getScrollUpAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getScrollToPositionAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getScrollLeftAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getShowOnScreenAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN;
    }

    public static boolean isContextClickable(AccessibilityNodeInfo accessibilitynodeinfo) {
        return accessibilitynodeinfo.isContextClickable();
    }

    /**
     * Returns false when the callback was not registered on the drawable.
     */
    public static boolean unregisterAnimationCallback(AnimatedVectorDrawable animatedvectordrawable, Animatable2.AnimationCallback animationcallback) {
        return animatedvectordrawable.unregisterAnimationCallback(animationcallback);
    }

    public static void registerAnimationCallback(AnimatedVectorDrawable animatedvectordrawable, Animatable2.AnimationCallback animationcallback) {
        animatedvectordrawable.registerAnimationCallback(animationcallback);
    }

    public static void setTextDirection(StaticLayout.Builder builder, TextDirectionHeuristic textdirectionheuristic) {
        builder.setTextDirection(textdirectionheuristic);
    }

    public static int getSystemAccentColor(Context context) {
        // Reads a tone from the system's dynamic accent palette, a resource present from API level
        // 31.
        return context.getColor(android.R.color.system_accent1_500);
    }

    public static boolean isCleartextPermitted(NetworkSecurityPolicy networksecuritypolicy) {
        return networksecuritypolicy.isCleartextTrafficPermitted();
    }

    public static NetworkSecurityPolicy getNetworkSecurityPolicy() {
        return NetworkSecurityPolicy.getInstance();
    }

    /**
     * Returns the NotificationManager as an Object, so callers must cast it before use.
     */
    public static Object getNotificationManager(android.app.Service service) {
        return service.getSystemService(NotificationManager.class);
    }

    public static void setCodecCallback(MediaCodec mediacodec, MediaCodec.Callback callback, Handler handler) {
        mediacodec.setCallback(callback, handler);
    }

    public static void setOutputSurface(MediaCodec mediacodec, Surface surface) {
        mediacodec.setOutputSurface(surface);
    }

    /**
     * The holder is passed as the codec's frame-rendered listener, so it must implement
     * MediaCodec.OnFrameRenderedListener.
     */
    public static void setOnFrameRenderedListener(MediaCodec mediacodec, FrameListenerHolder framelisteners, Handler handler) {
        mediacodec.setOnFrameRenderedListener(framelisteners, handler);
    }

    public static boolean isThemedSpinnerAdapter(SpinnerAdapter spinneradapter) {
        return spinneradapter instanceof ThemedSpinnerAdapter;
    }

    /**
     * Callers should check isThemedSpinnerAdapter first, because any other adapter makes this cast
     * throw ClassCastException.
     */
    public static ThemedSpinnerAdapter asThemedSpinnerAdapter(SpinnerAdapter spinneradapter) {
        return (ThemedSpinnerAdapter) spinneradapter;
    }

    /**
     * The three window manager getters differ only in the receiver type, and each returns an
     * untyped Object.
     */
    public static Object getHomeWindowManager(HomeActivity homeactivity) {
        return homeactivity.getSystemService(WindowManager.class);
    }

    public static Object getContextWindowManager(Context context) {
        return context.getSystemService(WindowManager.class);
    }

    public static Object getActivityWindowManager(Activity activity) {
        return activity.getSystemService(WindowManager.class);
    }

    /**
     * Returns null while the view is not attached to a window.
     */
    public static WindowInsets getRootWindowInsets(View view) {
        return view.getRootWindowInsets();
    }

    /**
     * The holder must be an AudioDeviceCallback to fit this call, and a null handler runs the
     * callbacks on the main looper.
     */
    public static void registerDeviceCallback(AudioManager audiomanager, DeviceCallbackHolder devicecallbacks, Handler handler) {
        audiomanager.registerAudioDeviceCallback(devicecallbacks, handler);
    }

    public static void unregisterDeviceCallback(AudioManager audiomanager, AudioDeviceCallback audiodevicecallback) {
        audiomanager.unregisterAudioDeviceCallback(audiodevicecallback);
    }

    public static AudioDeviceInfo[] getOutputDevices(AudioManager audiomanager) {
        // 2 is AudioManager.GET_DEVICES_OUTPUTS, so only output devices such as speakers and
        // headphones are listed.
        return audiomanager.getDevices(2);
    }

    public static int getDeviceType(AudioDeviceInfo audiodeviceinfo) {
        return audiodeviceinfo.getType();
    }

    /**
     * Throws ClassCastException when obj is not an AudioDeviceInfo.
     */
    public static AudioDeviceInfo toAudioDeviceInfo(Object obj) {
        return (AudioDeviceInfo) obj;
    }
}
