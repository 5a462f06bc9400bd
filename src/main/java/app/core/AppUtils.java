/*
 * Static one-call wrappers: setters that pass a value to a RippleEffectShader under a fixed
 * uniform name, and helpers around PackageManager, Intent, InstallSourceInfo and Process. The
 * methods hold no state and need no call order. The Intent helpers use the typed
 * getParcelableExtra overload, so each returns null when the extra is missing or is not of the
 * requested class. Each returns Object, so callers cast the result.
 */
package app.core;

import android.content.Intent;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.UserHandle;

import java.util.List;

public abstract class AppUtils {

    /**
     * Width and height are sent together as one two-component value under "in_size". The other
     * setters below likewise fix their uniform names here, so callers never spell them out.
     */
    public static void setSizeUniform(RippleEffectShader shader, float width, float height) {
        shader.setFloatUniform("in_size", width, height);
    }

    public static void setCenterUniform(RippleEffectShader shader, float x, float y) {
        shader.setFloatUniform("in_center", x, y);
    }

    public static void setColorUniform(RippleEffectShader shader, int color) {
        // The color goes through setColorUniform as an int, not as separate float components.
        shader.setColorUniform("in_color", color);
    }

    public static void setPixelDensityUniform(RippleEffectShader shader, float density) {
        shader.setFloatUniform("in_pixelDensity", density);
    }

    public static void setCornerRadiusUniform(RippleEffectShader shader, float radius) {
        shader.setFloatUniform("in_cornerRadius", radius);
    }

    public static void setTimeUniform(RippleEffectShader shader, float time) {
        shader.setFloatUniform("in_time", time);
    }

    public static void setBlurUniform(RippleEffectShader shader, float blur) {
        shader.setFloatUniform("in_blur", blur);
    }

    public static void setFadeRingUniform(RippleEffectShader shader, float fadeRing) {
        shader.setFloatUniform("in_fadeRing", fadeRing);
    }

    public static void setFadeFillUniform(RippleEffectShader shader, float fadeFill) {
        shader.setFloatUniform("in_fadeFill", fadeFill);
    }

    public static void setFadeSparkleUniform(RippleEffectShader shader, float fadeSparkle) {
        shader.setFloatUniform("in_fadeSparkle", fadeSparkle);
    }

    public static void setDistortRadialUniform(RippleEffectShader shader, float distort) {
        shader.setFloatUniform("in_distort_radial", distort);
    }

    public static void setDistortXyUniform(RippleEffectShader shader, float distortXy) {
        shader.setFloatUniform("in_distort_xy", distortXy);
    }

    public static void setThicknessUniform(RippleEffectShader shader, float thickness) {
        shader.setFloatUniform("in_thickness", thickness);
    }

    public static void setSparkleStrengthUniform(RippleEffectShader shader) {
        // The strength is always 0.3, whatever the caller's state; changing the effect means
        // changing this constant.
        shader.setFloatUniform("in_sparkle_strength", 0.3f);
    }

    public static int getInstallerSource(InstallSourceInfo installSourceInfo) {
        // Returns the package-source constant recorded by the installer, not a package name.
        return installSourceInfo.getPackageSource();
    }

    public static ResolveInfo resolveActivityInfo(PackageManager packageManager, Intent intent, PackageManager.ResolveInfoFlags resolveInfoFlags) {
        // Callers usually pass defaultResolveInfoFlags() here.
        return packageManager.resolveActivity(intent, resolveInfoFlags);
    }

    public static Object getShortcutIconResource(Intent intent) {
        // The extra is read as any Parcelable, because more than one icon type may be stored under
        // this key.
        return intent.getParcelableExtra("android.intent.extra.shortcut.ICON_RESOURCE", Parcelable.class);
    }

    public static List queryServiceInfos(PackageManager packageManager, Intent intent, PackageManager.ResolveInfoFlags resolveInfoFlags) {
        // The list is raw, but PackageManager fills it with ResolveInfo entries and returns an
        // empty list when no service matches.
        return packageManager.queryIntentServices(intent, resolveInfoFlags);
    }

    public static Object getShortcutIntent(Intent intent) {
        return intent.getParcelableExtra("android.intent.extra.shortcut.INTENT", Intent.class);
    }

    public static PackageManager.ResolveInfoFlags defaultResolveInfoFlags() {
        // A flag value of 0 asks for no extra filtering or extra data in resolve and query calls.
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    public static Object getUserHandleExtra(Intent intent) {
        return intent.getParcelableExtra("android.intent.extra.USER", UserHandle.class);
    }

    public static Object getShortcutIcon(Intent intent) {
        return intent.getParcelableExtra("android.intent.extra.shortcut.ICON", Parcelable.class);
    }

    public static Object getParcelableExtraOf(Intent intent, String key) {
        // This is the generic form of the shortcut getters above, for any key, read as a plain
        // Parcelable.
        return intent.getParcelableExtra(key, Parcelable.class);
    }

    public static Object getClientCallbackMessenger(Intent intent) {
        // "ClientCallbackMessenger" is a key defined by this app; a value of another type there
        // gives null.
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    /**
     * This works like queryServiceInfos, but matches activities instead of services.
     */
    public static List queryActivityInfos(PackageManager packageManager, Intent intent, PackageManager.ResolveInfoFlags resolveInfoFlags) {
        return packageManager.queryIntentActivities(intent, resolveInfoFlags);
    }

    public static String getProcessName() {
        return android.os.Process.myProcessName();
    }
}
