/*
 * Turns the user's icon size percentage into medium, large and small pixel sizes, applies them to
 * image views and keeps a stored record of the largest medium size seen. The constructor reads the
 * base size and calls updateIconSizes. That method recomputes all three sizes, compares the medium
 * size with the stored maximum and, under its timing rules, rewrites the maximum and its timestamp
 * and notifies SizeChangeListeners. getMaxIconSize and getLargestFittingIconSize read that
 * maximum.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.ImageView;

import dralalio.launcher.R;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

public final class IconCache implements GestureHelper {
    public static final Companion Companion = new Companion();
    public static final kotlin.reflect.KProperty[] PROPERTIES = {new MutablePropertyRef(IconCache.class, "userIconSizePercentage", "getUserIconSizePercentage()I")};
    public int mediumIconSize;
    public float baseIconSize;
    public int smallIconSize;
    public int largeIconSize;
    public final Context appContext;
    public final SharedPreferences preferences;
    public final PreferenceProperty iconSizePercentage;
    public final ListenerList listeners;

    /** Keys of the items whose icon the assistant autocorrected. */
    public final java.util.Set<Object> autocorrected = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /**
     * Returns a copy, so a caller can iterate it while other threads change the concurrent set.
     */
    public final java.util.Set<Object> autocorrectedKeys() {
        return new java.util.HashSet<>(autocorrected);
    }

    public IconCache(Context context, SharedPreferences sharedPreferences) {
        this.appContext = context;
        this.preferences = sharedPreferences;
        PreferenceProperty preferenceProperty = new PreferenceProperty(sharedPreferences, "dralalio.launcher.key.ICON_SIZE_PERCENTAGE", 100, 1);
        preferenceProperty.addChangeListener(new IconSizeCallback(1, this));
        this.iconSizePercentage = preferenceProperty;
        this.listeners = new ListenerList();
        // The sizes scale from the medium icon size (48 dp) by the user's percentage.
        this.baseIconSize = context.getResources().getDimension(R.dimen.medium_icon_size);
        // Must follow the baseIconSize assignment, because updateIconSizes multiplies that field;
        // run earlier, every size would be zero.
        updateIconSizes();
    }

    /**
     * Kind 0 from StringUtils.toSizeKind leaves the view alone, while 1, 2 and 3 pick the medium,
     * large and small size as both width and height. The view must already have layout parameters,
     * since they are changed in place.
     */
    public final void applyIconSize(ImageView imageView, int i) {
        int i2;
        switch (StringUtils.toSizeKind(i)) {
            case 0:
                return;
            case 1:
                i2 = this.mediumIconSize;
                break;
            case 2:
                i2 = this.largeIconSize;
                break;
            case 3:
                i2 = this.smallIconSize;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = i2;
        layoutParams.width = i2;
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * Walks the buckets from 640 down and keeps the last one where a 48 dp icon, 48 * bucket / 160
     * px, is at least the maximum. For a maximum of 144 px, 640 gives 192 and 480 gives 144, but
     * 320 gives 96, so 480 is returned. If no bucket reaches the maximum, the result is 640.
     */
    public final synchronized int getLargestFittingIconSize() {
        int maxIconSize;
        maxIconSize = getMaxIconSize();
        int[] iArr = {120, 160, 213, 240, 320, 480, 640};
        int i = 640;
        int index = 6;
        do {
            int i2 = iArr[index];
            if ((48.0f * i2) / 160 >= maxIconSize) {
                i = i2;
            }
            index--;
        } while (index >= 0);
        return i;
    }

    /**
     * The stored maximum wins when present; otherwise the medium size is used, raised to at least
     * the medium_icon_size dimension in pixels.
     */
    public final synchronized int getMaxIconSize() {
        int i;
        i = this.mediumIconSize;
        int dimensionPixels = DimenUtils.getDimensionPixels(this.appContext, R.dimen.medium_icon_size);
        if (i < dimensionPixels) {
            i = dimensionPixels;
        }
        return this.preferences.getInt("dralalio.launcher.key.MAX_ICON_SIZE", i);
    }

    public final int snapToDensity(float f) {
        float f2 = this.appContext.getResources().getDisplayMetrics().density;
        // Passes the size through dp units at the display density, rounding once in dp and once in
        // pixels.
        return FloatRounding.round(FloatRounding.round(f / f2) * f2);
    }

    public final void updateIconSizes() {
        float f = this.baseIconSize;
        // The percentage defaults to 100. With a base of 132 px and a setting of 120, the medium
        // size is computed from 158.4 px.
        float intValue = (((Number) this.iconSizePercentage.get()).intValue() / 100.0f) * f;
        Context context = this.appContext;
        float dimension = context.getResources().getDimension(R.dimen.popup_item_min_icon_size);
        this.mediumIconSize = snapToDensity(intValue);
        int[] iArr = {120, 160, 213, 240, 320, 480, 640};
        // Walks the density buckets without using their values.
        int index = 6;
        do {
            int bucket = iArr[index];
            index--;
        } while (index >= 0);
        // The large size is the scaled size times 0.85714287, but never below the popup minimum;
        // 158.4 px gives about 135.8 px before snapping.
        float f2 = intValue * 0.85714287f;
        if (f2 < dimension) {
            f2 = dimension;
        }
        this.largeIconSize = snapToDensity(f2);
        // f2 is already at least the popup minimum here, so dimension takes f2 and smallIconSize
        // equals largeIconSize.
        if (!(f2 < dimension)) {
            dimension = f2;
        }
        this.smallIconSize = snapToDensity(dimension);
        int i = this.mediumIconSize;
        int dimensionPixels = DimenUtils.getDimensionPixels(context, R.dimen.medium_icon_size);
        if (i < dimensionPixels) {
            i = dimensionPixels;
        }
        SharedPreferences sharedPreferences = this.preferences;
        int i2 = sharedPreferences.getInt("dralalio.launcher.key.MAX_ICON_SIZE", 0);
        long currentTimeMillis = System.currentTimeMillis();
        ListenerList listenerList = this.listeners;
        // A new high always replaces the stored maximum, stamps the time and notifies listeners.
        // They are called from the end of the list, so a listener that removes itself during
        // onSizeChanged doesn't shift those still to be called.
        if (i > i2) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putLong("dralalio.launcher.key.LAST_MAX_ICON_SIZE_REACHED_TIME", currentTimeMillis);
            edit.putInt("dralalio.launcher.key.MAX_ICON_SIZE", i);
            edit.apply();
            ArrayList list = listenerList.items;
            for (int position = list.size() - 1; position >= 0; position--) {
                ((SizeChangeListener) list.get(position)).onSizeChanged();
            }
            return;
        }
        // An equal size only refreshes the timestamp, and only once the last one is over a day
        // (86400000 ms) old.
        if (i >= i2) {
            if (currentTimeMillis - sharedPreferences.getLong("dralalio.launcher.key.LAST_MAX_ICON_SIZE_REACHED_TIME", 0L) > 86400000) {
                SharedPreferences.Editor edit2 = sharedPreferences.edit();
                edit2.putLong("dralalio.launcher.key.LAST_MAX_ICON_SIZE_REACHED_TIME", currentTimeMillis);
                edit2.apply();
                return;
            }
            return;
        }
        // A smaller size lowers the stored maximum only when the last timestamp is over seven days
        // (604800000 ms) old; otherwise nothing is written.
        if (currentTimeMillis - sharedPreferences.getLong("dralalio.launcher.key.LAST_MAX_ICON_SIZE_REACHED_TIME", 0L) > 604800000) {
            SharedPreferences.Editor edit3 = sharedPreferences.edit();
            edit3.putLong("dralalio.launcher.key.LAST_MAX_ICON_SIZE_REACHED_TIME", currentTimeMillis);
            edit3.putInt("dralalio.launcher.key.MAX_ICON_SIZE", i);
            edit3.apply();
            ArrayList list = listenerList.items;
            for (int position = list.size() - 1; position >= 0; position--) {
                ((SizeChangeListener) list.get(position)).onSizeChanged();
            }
            return;
        }
    }

    /** Cache key of a drawn icon: the package and an id of the item within it. */
    /** The style generated icons are drawn in. */
    public final IconStyleConfig getSettings() {
        // Each call builds a new MaterialConfig fixed to the vivid shade and bold thickness; no
        // preference is read.
        return new MaterialConfig(dralalio.launcher.icon.icon_pack.builtin.IconPackConfig.Material.Shade.VIVID,
                dralalio.launcher.icon.icon_pack.builtin.IconPackConfig.Material.Thickness.BOLD);
    }

    /**
     * Equality and hash use the package name and item id. The id may be null, but the package name
     * must not be, since both methods dereference it.
     */
    public static final class SesamePackageKey {
        public final String packageName;
        public final Object itemId;

        public SesamePackageKey(String packageName, Object itemId) {
            this.packageName = packageName;
            this.itemId = itemId;
        }

        public static SesamePackageKey of(AbstractIconItem item) {
            return new SesamePackageKey(item.key.packageName, item.itemKey);
        }

        public static SesamePackageKey of(PackageInfo2 app) {
            return new SesamePackageKey(app.component.getPackageName(), app.component.getClassName());
        }

        public static Object idOf(ShortcutItemBase item) {
            return item.getId();
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof SesamePackageKey && packageName.equals(((SesamePackageKey) o).packageName)
                    && java.util.Objects.equals(itemId, ((SesamePackageKey) o).itemId);
        }

        @Override
        public int hashCode() {
            return 31 * packageName.hashCode() + java.util.Objects.hashCode(itemId);
        }
    }
}
