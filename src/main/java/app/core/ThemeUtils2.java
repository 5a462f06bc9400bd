/*
 * Static wrappers that each make one call into Android or Java stream APIs: notification listener
 * binding and ranking queries, wallpaper, locale lists, job content triggers, user quiet mode,
 * network callbacks and display HDR data. Each method passes its arguments on unchanged and
 * returns the call's result. No state is held, and no call order is required.
 */
package app.core;

import android.animation.Animator;
import android.app.WallpaperManager;
import android.app.job.JobInfo;
import android.content.ComponentName;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.LocaleList;
import android.os.UserHandle;
import android.os.UserManager;
import android.service.notification.NotificationListenerService;
import android.text.TextPaint;
import android.view.Display;

import dralalio.launcher.notification.NotificationListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.IntStream;
import java.util.stream.Stream;

public abstract class ThemeUtils2 {
    /**
     * The platform method is static and asks the system to rebind the listener service for the
     * given component.
     */
    public static void requestRebind(ComponentName componentName) {
        NotificationListenerService.requestRebind(componentName);
    }

    /**
     * forEach is a terminal operation, so the stream cannot be reused afterwards.
     */
    public static void forEach(Stream stream, java.util.function.Consumer consumer) {
        stream.forEach(consumer);
    }

    public static boolean isSetWallpaperAllowed(WallpaperManager wallpaperManager) {
        return wallpaperManager.isSetWallpaperAllowed();
    }

    /**
     * Plain cast: a null argument returns null, and any non-LocaleList object throws
     * ClassCastException.
     */
    public static LocaleList toLocaleList(Object object) {
        return ((LocaleList)object);
    }

    public static Object[] toArray(Stream stream) {
        return stream.toArray();
    }

    public static Stream mapToObj(IntStream intStream, java.util.function.IntFunction intStreamMapper) {
        return intStream.mapToObj(intStreamMapper);
    }

    /**
     * Unlike requestRebind, this is an instance call on the listener itself.
     */
    public static void requestUnbind(NotificationListener listener) {
        listener.requestUnbind();
    }

    /**
     * ConcurrentHashMap.compute runs the function atomically for this key. If the function returns
     * null, the entry is removed, and compute returns the new value or null.
     */
    public static Object compute(ConcurrentHashMap concurrentHashMap, UserHandle userHandle, FunctionAdapter function) {
        return concurrentHashMap.compute(userHandle, function);
    }

    public static IntStream codePoints(CharSequence charSequence) {
        return charSequence.codePoints();
    }

    public static IntStream chars(CharSequence charSequence) {
        return charSequence.chars();
    }

    public static LocaleList getDefaultLocaleList() {
        return LocaleList.getDefault();
    }

    public static long getTotalDuration(Animator animator) {
        return animator.getTotalDuration();
    }

    public static int[] getSupportedHdrTypes(Display.HdrCapabilities capabilities) {
        return capabilities.getSupportedHdrTypes();
    }

    public static int getSuppressedVisualEffects(NotificationListenerService.Ranking ranking) {
        return ranking.getSuppressedVisualEffects();
    }

    /**
     * Passes no crop hint and allows backup; which selects the system or lock wallpaper, the
     * returned int is the wallpaper id, and IOException is passed on.
     */
    public static int setWallpaperStream(WallpaperManager wallpaperManager, InputStream stream, int which) throws IOException {
        return wallpaperManager.setStream(stream, null, true, which);
    }

    public static int getImportance(NotificationListenerService.Ranking ranking) {
        return ranking.getImportance();
    }

    public static void addTriggerContentUri(JobInfo.Builder builder, JobInfo.TriggerContentUri uri) {
        builder.addTriggerContentUri(uri);
    }

    public static boolean isQuietModeEnabled(UserManager userManager, UserHandle userHandle) {
        return userManager.isQuietModeEnabled(userHandle);
    }

    /**
     * Start is inclusive and end exclusive, so rangeFromOne(4) yields 1, 2, 3, and any end of 1 or
     * less gives an empty stream.
     */
    public static IntStream rangeFromOne(int end) {
        return IntStream.range(1, end);
    }

    public static Locale getLocale(LocaleList localeList, int index) {
        return localeList.get(index);
    }

    public static int localeListHashCode(LocaleList localeList) {
        return localeList.hashCode();
    }

    public static void registerDefaultNetworkCallback(ConnectivityManager connectivityManager,
            ConnectivityManager.NetworkCallback callback) {
        connectivityManager.registerDefaultNetworkCallback(callback);
    }

    public static void noOp() {}

    /**
     * Behaves exactly as forEach above.
     */
    public static void forEachItem(Stream stream, java.util.function.Consumer consumer) {
        stream.forEach(consumer);
    }

    public static JobInfo.TriggerContentUri newTriggerContentUri(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    public static CharSequence getImportanceExplanation(NotificationListenerService.Ranking ranking) {
        return ranking.getImportanceExplanation();
    }

    public static LocaleList getTextLocales(TextPaint textPaint) {
        return textPaint.getTextLocales();
    }

    /**
     * Both trigger delays are in milliseconds and affect only jobs that have content URI triggers.
     */
    public static void setTriggerContentMaxDelay(JobInfo.Builder builder, long delay) {
        builder.setTriggerContentMaxDelay(delay);
    }

    public static void setTriggerContentUpdateDelay(JobInfo.Builder builder, long delay) {
        builder.setTriggerContentUpdateDelay(delay);
    }

    public static Display.HdrCapabilities getHdrCapabilities(Display display) {
        return display.getHdrCapabilities();
    }
}
