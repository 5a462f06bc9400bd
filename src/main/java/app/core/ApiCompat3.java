/*
 * Holds thin static wrappers around platform calls and fields for sparse arrays, render effects,
 * telephony callbacks, configuration, widget provider info, StrictMode, notification ranking and
 * job scheduling. Each method takes the platform object as its first argument and forwards the
 * remaining arguments unchanged. Two of them add a fixed argument: the blur always uses the CLAMP
 * tile mode, and setExpedited always passes true. No state is kept, so the methods can be called
 * in any order.
 */
package app.core;

import android.app.job.JobInfo;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.res.Configuration;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.os.StrictMode;
import android.service.notification.NotificationListenerService;
import android.telephony.TelephonyManager;
import android.util.SparseArray;

public abstract class ApiCompat3 {
    /**
     * Compares the two arrays by their keys and values, not by identity; x must not be null.
     */
    public static boolean sparseArrayEquals(SparseArray x, SparseArray y) {
        return x.contentEquals(y);
    }

    /**
     * Hashes the contents, so arrays that sparseArrayEquals reports equal also hash alike.
     */
    public static int hashSparseArray(SparseArray array) {
        return array.contentHashCode();
    }

    /**
     * The CLAMP tile mode extends edge pixels outward; the effect argument is chained in as the
     * blur's input.
     */
    public static RenderEffect createBlurEffect(float radiusX, float radiusY, RenderEffect effect) {
        return RenderEffect.createBlurEffect(radiusX, radiusY, effect, Shader.TileMode.CLAMP);
    }

    public static RenderEffect createColorFilterEffect(PorterDuffColorFilter filter) {
        return RenderEffect.createColorFilterEffect(filter);
    }

    public static void setRenderEffect(RenderNode node, RenderEffect effect) {
        node.setRenderEffect(effect);
    }

    public static void unregisterTelephonyCallback(TelephonyManager manager, AppTelephonyCallback cb) {
        manager.unregisterTelephonyCallback(cb);
    }

    public static int getFontWeightAdjustment(Configuration config) {
        return config.fontWeightAdjustment;
    }

    public static int getPreviewLayout(AppWidgetProviderInfo info) {
        return info.previewLayout;
    }

    public static int getTargetCellWidth(AppWidgetProviderInfo info) {
        return info.targetCellWidth;
    }

    public static CharSequence loadDescription(AppWidgetProviderInfo info, Context context) {
        return info.loadDescription(context);
    }

    public static StrictMode.VmPolicy.Builder permitUnsafeIntentLaunch(StrictMode.VmPolicy.Builder builder) {
        return builder.permitUnsafeIntentLaunch();
    }

    public static ShortcutInfo getConversationShortcut(NotificationListenerService.Ranking ranking) {
        return ranking.getConversationShortcutInfo();
    }

    /**
     * Takes no flag and always marks the job as expedited.
     */
    public static void setExpedited(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }
}
