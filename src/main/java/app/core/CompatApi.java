/*
 * Thin static wrappers over newer Android platform APIs: install-source lookups, process exit
 * records, SDK extension versions, haptic compositions, window metrics, accessibility actions,
 * location and outlines. Nearly every method forwards straight to one platform call or cast, so
 * its results, nulls and exceptions are the platform's own. queryInstallSourceInfo differs: it
 * rethrows the checked lookup failure unchecked through sneakyThrow. Methods that take or return
 * raw List and Object values pair with asExitInfo and asInstallSourceInfo, which cast elements
 * back to typed records.
 */
package app.core;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.app.NotificationChannel;
import android.content.Context;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageManager;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.Rect;
import android.location.LocationManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.ext.SdkExtensions;
import android.telephony.TelephonyDisplayInfo;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.view.accessibility.AccessibilityNodeInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public abstract class CompatApi {

    public static String getOriginatingPackage(InstallSourceInfo o) {
        return o.getOriginatingPackageName();
    }

    public static String getInitiatingPackage(InstallSourceInfo o) {
        return o.getInitiatingPackageName();
    }

    public static int getExitReason(ApplicationExitInfo o) {
        return o.getReason();
    }

    public static long getTimestamp(ApplicationExitInfo o) {
        return o.getTimestamp();
    }

    /**
     * Null package means the caller's own package, and pid 0 and max 0 mean every process and no
     * count limit; elements come back untyped, so read them through asExitInfo.
     */
    public static List getHistoricalExitReasons(ActivityManager manager) {
        return manager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    /**
     * Throws ClassCastException for any element that is not an ApplicationExitInfo.
     */
    public static ApplicationExitInfo asExitInfo(Object o) {
        return (ApplicationExitInfo) o;
    }

    /**
     * Yields null when the exit record carries no trace.
     */
    public static InputStream getTraceInputStream(ApplicationExitInfo o) throws IOException {
        return o.getTraceInputStream();
    }

    public static int getAdServicesExtensionVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static int getSExtensionVersion() {
        // Passes the S release's SDK int as the extension id.
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S);
    }

    public static String getInstallingPackage(InstallSourceInfo o) {

        return o.getInstallingPackageName();
    }

    public static InstallSourceInfo asInstallSourceInfo(Object o) {

        return (InstallSourceInfo) o;
    }

    /**
     * Looks up install source for the fixed package "dralalio.launcher", not for the running
     * context's package.
     */
    public static InstallSourceInfo queryInstallSourceInfo(PackageManager manager) {

        try {
            // A missing package raises the checked NameNotFoundException, which the catch below
            // rethrows unchanged.
            final InstallSourceInfo packageSource = manager.getInstallSourceInfo("dralalio.launcher");
            return packageSource;
        } catch (PackageManager.NameNotFoundException e) {
            // sneakyThrow never returns normally; writing throw here only satisfies the compiler's
            // return-path check.
            throw sneakyThrow(e);
        }
    }

    public static VibrationEffect.Composition startComposition() {
        return VibrationEffect.startComposition();
    }

    public static WindowMetrics getCurrentWindowMetrics(WindowManager windowManager) {
        return windowManager.getCurrentWindowMetrics();
    }

    public static WindowInsets getWindowInsets(WindowMetrics windowMetrics) {
        return windowMetrics.getWindowInsets();
    }

    public static Rect getWindowBounds(WindowMetrics windowMetrics) {
        return windowMetrics.getBounds();
    }

    public static String getAttributionTag(Context context) {
        return context.getAttributionTag();
    }

    public static String getParentChannelId(NotificationChannel channel) {
        return channel.getParentChannelId();
    }

    /**
     * The platform rejects composing an empty composition, so add at least one primitive first.
     */
    public static VibrationEffect compose(VibrationEffect.Composition composition) {
        return composition.compose();
    }

    public static void addPrimitive(VibrationEffect.Composition composition, int primitiveId) {
        // Scale 1.0 plays the primitive at full strength with no delay before it.
        composition.addPrimitive(primitiveId, 1.0F);
    }

    /**
     * Always adds a click primitive; scale must lie in 0 to 1, and delay is the pause in
     * milliseconds before it plays.
     */
    public static void addUnitPrimitive(VibrationEffect.Composition composition, float scale, int delay) {
        composition.addPrimitive(VibrationEffect.Composition.PRIMITIVE_CLICK, scale, delay);
    }

    public static void addPrimitiveWithScale(VibrationEffect.Composition composition, int primitiveId, float scale, int delay) {
        composition.addPrimitive(primitiveId, scale, delay);
    }

    public static boolean[] arePrimitivesSupported(Vibrator vibrator, int[] primitiveIds) {
        // Result is parallel to primitiveIds, one flag per id.
        return vibrator.arePrimitivesSupported(primitiveIds);
    }

    public static int[] areEffectsSupported(Vibrator vibrator, int[] effectIds) {
        // Result is parallel to effectIds, holding one support state per id.
        return vibrator.areEffectsSupported(effectIds);
    }

    public static AccessibilityNodeInfo.AccessibilityAction getImeEnterAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getPressAndHoldAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD;
    }

    public static int getOverrideNetworkType(TelephonyDisplayInfo info) {
        return info.getOverrideNetworkType();
    }

    public static void requestCurrentLocation(LocationManager manager, String provider, CancellationSignal cancellationSignal, Executor executor, Consumer consumer) {
        // Requests a single fix; the raw consumer receives a Location, or null when none is found.
        manager.getCurrentLocation(provider, cancellationSignal, executor, consumer);
    }

    public static void setOutlinePath(Outline outline, Path path) {
        outline.setPath(path);
    }

    public static String getReleaseOrCodename() {

        // Holds the codename on preview builds and the release string otherwise.
        return Build.VERSION.RELEASE_OR_CODENAME;
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and does no runtime check, so callers see T inferred as an
        // unchecked type and need not declare the checked exception.
        throw (T) thrown;
    }
}
