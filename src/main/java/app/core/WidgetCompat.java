/*
 * Static helpers that forward to Android widget, drawable, app-ops and notification APIs, plus a
 * converter from IconCompat to a platform Icon. The icon getters read a platform Icon through
 * PlatformCompat2 on API 28 and later, and by reflection below that, returning null, -1 or 0 when
 * reflection fails. toIcon picks a build path from the compat icon's type and the API level, then
 * copies the tint list and tint mode. No state is held and no call order is needed.
 */
package app.core;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextPaint;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.drawable.IconCompat;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.Objects;

public abstract class WidgetCompat {
    /**
     * Below API 28 the getter is looked up by name. Only the three reflection exceptions map to
     * null; a null icon or a non-String result still throws.
     */
    public static String getIconResPackage(Object icon) {
        if(Build.VERSION.SDK_INT >= 28) {
            return PlatformCompat2.getResourcePackageName(icon);
        }
        try {
            return (String)icon.getClass().getMethod("getResPackage").invoke(icon);
        }
        catch(IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            return null;
        }
    }

    /**
     * Theme-aware lookup; a null theme resolves without theme attributes.
     */
    public static ColorStateList getColorStateList(Resources resources, int id, Resources.Theme theme) {
        return resources.getColorStateList(id, theme);
    }

    public static int getBreakStrategy(AppCompatTextView appCompatTextView) {
        return appCompatTextView.getBreakStrategy();
    }

    public static Drawable getButtonDrawable(CompoundButton compoundButton) {
        return compoundButton.getButtonDrawable();
    }

    public static String permissionToOp(String permission) {
        return AppOpsManager.permissionToOp(permission);
    }

    /**
     * Same reflection path as getIconResPackage, but every reflection failure returns -1.
     */
    public static int getIconType(Object icon) {
        if(Build.VERSION.SDK_INT >= 28) {
            return PlatformCompat2.getIconType(icon);
        }
        try {
            return (int)(
                (Integer)icon.getClass().getMethod("getType").invoke(icon)
            );
        }
        catch(IllegalAccessException e) {
            Objects.toString(icon);
            return -1;
        }
        catch(InvocationTargetException e) {
            Objects.toString(icon);
            return -1;
        }
        catch(NoSuchMethodException e) {
            Objects.toString(icon);
            return -1;
        }
    }

    public static Drawable loadDrawable(Icon icon, Context context) {
        return icon.loadDrawable(context);
    }

    public static int getLayoutDirection(Drawable drawable) {
        return drawable.getLayoutDirection();
    }

    public static boolean hasGlyph(TextPaint textPaint, String string) {
        return textPaint.hasGlyph(string);
    }

    public static int getHyphenationFrequency(AppCompatTextView appCompatTextView) {
        return appCompatTextView.getHyphenationFrequency();
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static void setBreakStrategy(AppCompatTextView appCompatTextView, int breakStrategy) {
        appCompatTextView.setBreakStrategy(breakStrategy);
    }

    public static void setHyphenationFrequency(AppCompatTextView appCompatTextView, int hyphenationFrequency) {
        appCompatTextView.setHyphenationFrequency(hyphenationFrequency);
    }

    public static void setOverlapAnchor(android.widget.PopupWindow popupOverlayHost, boolean overlapAnchor) {
        popupOverlayHost.setOverlapAnchor(overlapAnchor);
    }

    /**
     * Returns the drawable's own answer, true when the change altered its appearance.
     */
    public static boolean setLayoutDirection(Drawable drawable, int layoutDirection) {
        return drawable.setLayoutDirection(layoutDirection);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    /**
     * The icon is cast to Icon, so any other type throws ClassCastException.
     */
    public static void setSmallIcon(Notification.Builder builder, Object icon) {
        builder.setSmallIcon(((Icon)icon));
    }

    public static Notification.Action.Builder newActionBuilder(Icon icon, CharSequence title, PendingIntent intent) {
        return new Notification.Action.Builder(icon, title, intent);
    }

    public static void setWindowLayoutType(PopupWindow popupWindow, int layoutType) {
        popupWindow.setWindowLayoutType(layoutType);
    }

    /**
     * Notes the op on behalf of proxiedPackageName and returns an AppOpsManager mode instead of
     * throwing when the op is denied.
     */
    public static int noteProxyOpNoThrow(AppOpsManager appOpsManager, String op, String proxiedPackageName) {
        return appOpsManager.noteProxyOpNoThrow(op, proxiedPackageName);
    }

    public static void setLargeIcon(Notification.Builder builder, Icon icon) {
        builder.setLargeIcon(icon);
    }

    /**
     * Copies gravity, explicit width and height, and the absolute and relative insets of one
     * layer. The index must be valid in both drawables; the layers' drawables and their order are
     * untouched.
     */
    public static void copyLayerAttributes(LayerDrawable source, LayerDrawable target, int index) {
        target.setLayerGravity(index, source.getLayerGravity(index));
        target.setLayerWidth(index, source.getLayerWidth(index));
        target.setLayerHeight(index, source.getLayerHeight(index));
        target.setLayerInsetLeft(index, source.getLayerInsetLeft(index));
        target.setLayerInsetRight(index, source.getLayerInsetRight(index));
        target.setLayerInsetTop(index, source.getLayerInsetTop(index));
        target.setLayerInsetBottom(index, source.getLayerInsetBottom(index));
        target.setLayerInsetStart(index, source.getLayerInsetStart(index));
        target.setLayerInsetEnd(index, source.getLayerInsetEnd(index));
    }

    /**
     * Returns null when the class is not a supported system service.
     */
    public static Object getSystemService(Context context, Class serviceClass) {
        return context.getSystemService(serviceClass);
    }

    public static String getSystemServiceName(Context context, Class serviceClass) {
        return context.getSystemServiceName(serviceClass);
    }

    public static void setCompoundDrawableTintMode(TextView textView, PorterDuff.Mode mode) {
        textView.setCompoundDrawableTintMode(mode);
    }

    /**
     * Typed as Object, so callers must cast to AppOpsManager.
     */
    public static Object getAppOpsManager(Context context) {
        return context.getSystemService(AppOpsManager.class);
    }

    /**
     * The reflection fallback below API 28 yields null on any reflection failure.
     */
    public static Uri getIconUri(Object icon) {
        if(Build.VERSION.SDK_INT >= 28) {
            return PlatformCompat2.getIconUri(icon);
        }
        try {
            return (Uri)icon.getClass().getMethod("getUri").invoke(icon);
        }
        catch(IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            return null;
        }
    }

    /**
     * Types -1, 1, 3, 4 and 5 are returned directly from IconCompat.toIcon and skip the tinting
     * below. Only resource (2) and adaptive URI (6) icons are built here, and any other type
     * throws.
     */
    public static Icon toIcon(IconCompat iconCompat, Context context) {
        Icon icon;
        switch(iconCompat.mType) {
            case -1:
                return iconCompat.toIcon();
            case 1:
                // The library converts and tints the types it knows itself.
                return iconCompat.toIcon();
            case 2:
                // The package comes from getResPackage and the resource id from mInt1.
                icon = Icon.createWithResource(iconCompat.getResPackage(), iconCompat.mInt1);
                break;
            case 3:
            case 4:
            case 5:
                return iconCompat.toIcon();
            case 6: {
                // API 30 and later build the icon straight from the content URI. Older levels must
                // open and decode the stream here, which needs a context.
                int sdkInt = Build.VERSION.SDK_INT;
                if(sdkInt >= 30) {
                    icon = Icon.createWithAdaptiveBitmapContentUri(iconCompat.getUri());
                    break;
                }
                if(context == null) {
                    throw new IllegalArgumentException("Context is required to resolve the file uri of the icon: "
                            + iconCompat.getUri());
                }
                InputStream stream;
                try {
                    // A missing file is folded into the null case, so both end in the same
                    // IllegalStateException.
                    stream = context.getContentResolver().openInputStream(iconCompat.getUri());
                } catch(java.io.FileNotFoundException e) {
                    stream = null;
                }
                if(stream == null) {
                    throw new IllegalStateException("Cannot load adaptive icon from uri: " + iconCompat.getUri());
                }
                // API 26 to 29 create a platform adaptive bitmap icon; below 26 the compat class
                // builds one and converts it.
                if(sdkInt >= 26) {
                    icon = Icon.createWithAdaptiveBitmap(BitmapFactory.decodeStream(stream));
                    break;
                }
                icon = IconCompat.createWithAdaptiveBitmap(BitmapFactory.decodeStream(stream)).toIcon();
                break;
            }
            default:
                throw new IllegalArgumentException("Unknown type");
        }
        ColorStateList tintList = iconCompat.mTintList;
        if(tintList != null) {
            icon.setTintList(tintList);
        }
        // The tint mode is only readable once the icon has written its parcel fields.
        iconCompat.onPreParceling(false);
        // valueOf throws IllegalArgumentException for a name that is not a PorterDuff.Mode. SRC_IN
        // is skipped because it is the platform default: a stored MULTIPLY sets MULTIPLY, while
        // SRC_IN leaves the icon as it is.
        PorterDuff.Mode tintMode = PorterDuff.Mode.valueOf(iconCompat.mTintModeStr);
        if(tintMode != PorterDuff.Mode.SRC_IN) {
            icon.setTintMode(tintMode);
        }
        return icon;
    }

    /**
     * The reflection fallback returns 0 on failure, which is never a valid resource id.
     */
    public static int getIconResId(Object icon) {
        if(Build.VERSION.SDK_INT >= 28) {
            return PlatformCompat2.getIconResId(icon);
        }
        try {
            return (Integer)icon.getClass().getMethod("getResId").invoke(icon);
        }
        catch(IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            return 0;
        }
    }

    public static void setCompoundDrawableTintList(TextView textView, ColorStateList tintList) {
        textView.setCompoundDrawableTintList(tintList);
    }
}
