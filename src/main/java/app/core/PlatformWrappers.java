package app.core;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.graphics.ImageDecoder;
import android.graphics.Insets;
import android.graphics.Matrix;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.graphics.drawable.Drawable;
import android.icu.text.Transliterator;
import android.view.View;
import android.view.WindowInsets;
import android.view.textclassifier.TextClassifier;
import android.widget.EditText;

import java.util.Collection;
import java.util.Enumeration;

/**
 * Each method forwards one call unchanged to the given platform object or static API, so behaviour
 * and thrown exceptions are the platform's.
 */
public abstract class PlatformWrappers {
    public static Drawable getTextCursorDrawable(EditText editText) {
        return editText.getTextCursorDrawable();
    }

    public static ImageDecoder.Source createImageSource(ImageSourceProvider provider) {
        return ImageDecoder.createSource(provider);
    }

    /**
     * The returned canvas records into renderNode until endRecording is called on the node.
     */
    public static RecordingCanvas beginRecording(RenderNode renderNode, int i2, int i3) {
        return renderNode.beginRecording(i2, i3);
    }

    /**
     * Left and top are fixed at 0, so i and i2 act as width and height.
     */
    public static void setPosition(RenderNode renderNode, int i, int i2) {
        renderNode.setPosition(0, 0, i, i2);
    }

    public static WindowInsets buildWindowInsets(WindowInsets.Builder builder) {
        return builder.build();
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    /**
     * Checks the usage-stats app op for uid i2 and package str. Failures come back as the returned
     * op mode instead of being thrown.
     */
    public static int checkUsageStats(AppOpsManager appOpsManager, int i2, String str) {
        return appOpsManager.unsafeCheckOpNoThrow("android:get_usage_stats", i2, str);
    }

    public static TextClassifier.EntityConfig.Builder newEntityConfigBuilder() {
        return new TextClassifier.EntityConfig.Builder();
    }

    /**
     * Like the other builder setters here, this returns the builder for chaining.
     */
    public static TextClassifier.EntityConfig.Builder excludeTypes(TextClassifier.EntityConfig.Builder builder, Collection collection) {
        return builder.setExcludedTypes(collection);
    }

    public static TextClassifier.EntityConfig.Builder includeTypesFromTextClassifier(TextClassifier.EntityConfig.Builder builder, boolean z2) {
        return builder.includeTypesFromTextClassifier(z2);
    }

    public static TextClassifier.EntityConfig.Builder setIncludedTypes(TextClassifier.EntityConfig.Builder builder, Collection collection) {
        return builder.setIncludedTypes(collection);
    }

    public static TextClassifier.EntityConfig.Builder withHints(TextClassifier.EntityConfig.Builder builder, Collection collection) {
        return builder.setHints(collection);
    }

    public static TextClassifier.EntityConfig buildEntityConfig(TextClassifier.EntityConfig.Builder builder) {
        return builder.build();
    }

    public static float getTransitionAlpha(View view) {
        return view.getTransitionAlpha();
    }

    public static void clearNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate(null);
    }

    /**
     * Makes the package named in the string this app's notification delegate, allowed to post
     * notifications on its behalf. clearNotificationDelegate undoes it.
     */
    public static void setGmsNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    public static String getNotificationDelegate(NotificationManager notificationManager) {
        return notificationManager.getNotificationDelegate();
    }

    public static String transliterate(Transliterator transliterator, String str) {
        return transliterator.transliterate(str);
    }

    public static void setTransitionAlpha(View view, float f) {
        view.setTransitionAlpha(f);
    }

    /**
     * ICU throws IllegalArgumentException for an ID it does not know.
     */
    public static Transliterator getTransliteratorInstance(String str) {
        return Transliterator.getInstance(str);
    }

    public static Enumeration getAvailableIds() {
        return Transliterator.getAvailableIDs();
    }

    public static void setLeftTopRightBottom(View view, int i2, int i3, int i4, int i5) {
        view.setLeftTopRightBottom(i2, i3, i4, i5);
    }

    public static void transformToGlobal(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    public static void transformToLocal(View view, Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }

    public static void setAnimationMatrix(View view, Matrix matrix) {
        view.setAnimationMatrix(matrix);
    }

    public static void setTransitionVisibility(View view, int i2) {
        view.setTransitionVisibility(i2);
    }

    public static void registerLifecycleCallbacks(Activity activity, LifecycleHost.LifecycleCallbacks lifecycleCallbacks) {
        activity.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }
}
