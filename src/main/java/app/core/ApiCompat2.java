/*
 * Static one-line wrappers around Android framework and RecyclerView calls, each forwarding its
 * arguments to a single platform method and returning that method's result unchanged. They cover
 * notifications and pending intents, media codec and DRM, views and text, power and connectivity,
 * and a StaticLayout.Builder chain. For layouts, a caller gets a builder from obtainLayoutBuilder,
 * applies the setters to that same builder object in any order, then calls buildLayout to produce
 * the StaticLayout.
 */
package app.core;

import android.app.ActivityOptions;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.graphics.drawable.InsetDrawable;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaCryptoException;
import android.media.MediaDescription;
import android.media.MediaDrmResetException;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.os.PowerManager;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Declared abstract and holding only static members, so it is used without an instance.
 */
public abstract class ApiCompat2 {
    public static Icon getIcon(Notification.Action action) {
        return action.getIcon();
    }

    public static boolean isIcon(Parcelable parcelable) {
        return parcelable instanceof Icon;
    }

    public static Object getSystemService(Context context, Class serviceClass) {
        return context.getSystemService(serviceClass);
    }

    /**
     * Forwards with request code 0 and no finish callback, handler or required permission; only
     * the fill-in intent and options bundle vary.
     */
    public static void sendPendingIntent(PendingIntent self, Context context, Intent intent, Bundle options) throws PendingIntent.CanceledException {
        self.send(context, 0, intent, null, null, null, options);
    }

    /**
     * FrameListenerHolder must be a MediaCodec.OnFrameRenderedListener for this call to compile;
     * the handler picks the thread that receives the callbacks.
     */
    public static void setOnFrameRenderedListener(MediaCodec codec, FrameListenerHolder listener, Handler handler) {
        codec.setOnFrameRenderedListener(listener, handler);
    }

    public static int getErrorCode(MediaCodec.CodecException e) {
        return e.getErrorCode();
    }

    /**
     * An instanceof test, so a null throwable gives false instead of throwing.
     */
    public static boolean isMediaDrmResetException(Throwable e) {
        return e instanceof MediaDrmResetException;
    }

    public static void setMediaDrmSession(MediaCrypto crypto, byte[] sessionId) throws MediaCryptoException {
        crypto.setMediaDrmSession(sessionId);
    }

    public static void setDrawable(InsetDrawable drawable, Drawable inner) {
        drawable.setDrawable(inner);
    }

    public static Drawable getForeground(View view) {
        return view.getForeground();
    }

    /**
     * ScrollListener must be a View.OnScrollChangeListener; setting it replaces any earlier
     * listener, and clearScrollListener detaches it by passing null.
     */
    public static void setScrollListener(RecyclerView recycler, ScrollListener listener) {
        recycler.setOnScrollChangeListener(listener);
    }

    public static void clearScrollListener(RecyclerView recycler) {
        recycler.setOnScrollChangeListener(null);
    }

    public static boolean shouldShowPermissionRationale(BaseLauncherActivity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    public static boolean isIgnoringBatteryOptimizations(PowerManager powerManager) {
        // Checks a fixed package name given as a literal, not the package of any passed context.
        return powerManager.isIgnoringBatteryOptimizations("dralalio.launcher");
    }

    /**
     * Same lookup as getSystemService but with the class fixed; the result is typed Object, so
     * callers must cast it.
     */
    public static Object getNotificationManager(Context context) {
        return context.getSystemService(NotificationManager.class);
    }

    public static void setTextAppearance(TextView view, int resId) {
        view.setTextAppearance(resId);
    }

    public static Network getActiveNetwork(ConnectivityManager manager) {
        return manager.getActiveNetwork();
    }

    public static String[] getMessages(Notification.CarExtender.UnreadConversation conversation) {
        return conversation.getMessages();
    }

    public static String[] getParticipants(Notification.CarExtender.UnreadConversation conversation) {
        return conversation.getParticipants();
    }

    public static Notification.CarExtender.UnreadConversation getUnreadConversation(Notification.CarExtender extender) {
        return extender.getUnreadConversation();
    }

    public static Uri getMediaUri(MediaDescription description) {
        return description.getMediaUri();
    }

    /**
     * The text range always starts at 0 and stops before end, so passing text.length() lays out
     * the whole string within width pixels.
     */
    public static StaticLayout.Builder obtainLayoutBuilder(CharSequence text, int end, TextPaint paint, int width) {
        return StaticLayout.Builder.obtain(text, 0, end, paint, width);
    }

    public static void setIncludePad(StaticLayout.Builder builder, boolean includePad) {
        builder.setIncludePad(includePad);
    }

    public static void setEllipsize(StaticLayout.Builder builder, TextUtils.TruncateAt ellipsize) {
        builder.setEllipsize(ellipsize);
    }

    public static void setAlignment(StaticLayout.Builder builder, Layout.Alignment alignment) {
        builder.setAlignment(alignment);
    }

    public static void setMaxLines(StaticLayout.Builder builder, int maxLines) {
        builder.setMaxLines(maxLines);
    }

    public static void setLineSpacing(StaticLayout.Builder builder, float multiplier) {
        builder.setLineSpacing(0.0f, multiplier);
    }

    public static void setHyphenationFrequency(StaticLayout.Builder builder, int hyphenation) {
        builder.setHyphenationFrequency(hyphenation);
    }

    public static StaticLayout buildLayout(StaticLayout.Builder builder) {
        return builder.build();
    }

    /**
     * Basic options carry no transition animation, and callers may add further settings before
     * use.
     */
    public static ActivityOptions makeBasicActivityOptions() {
        return ActivityOptions.makeBasic();
    }
}
