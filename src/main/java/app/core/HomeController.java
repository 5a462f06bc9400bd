/*
 * Resolves its collaborators from the global Koin container when it is built. It then serves icon
 * shape titles and a lazily built map of per-package flag overrides read from the shared
 * preferences.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.R;

import java.util.AbstractList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

import org.koin.core.context.GlobalContext;

/**
 * The icon look settings of the home screen: the icon pack controller, the stored icon shape and
 * its path data per shape number, and per-package app flag overrides kept in the preferences.
 */
public final class HomeController {
    /** Preference key prefix of a package's app flag override (a long), e.g. PREFIX + package. */
    public static final String FLAG_OVERRIDE_PREFIX = "dralalio.launcher.key.APP_FLAGS_";
    public final Object launchController;
    public final Object shapeSource;
    public final Object stringSource;
    /** Path data by shape number (1 to 4). */
    public final List<String> store;
    public final CoroutineScope eventScope;
    /** Lazy map of package name to the flags to add to its apps. */
    public final Object flagOverrides;

    public HomeController(Context context) {
        // Preferences are fetched first because both the shape settings and the override map read
        // from them.
        SharedPreferences prefs = (SharedPreferences) get(SharedPreferences.class);
        this.launchController = get(LaunchController.class);
        this.shapeSource = new ShapeSettings(prefs);
        final StringSource strings = (StringSource) get(StringSource.class);
        this.stringSource = strings;
        // Read-only list view over the string source: each get passes the index straight to
        // strings.getString at call time.
        this.store = new AbstractList<String>() {
            @Override
            public String get(int shape) {
                return strings.getString(shape);
            }

            @Override
            public int size() {
                return 5;
            }
        };
        this.eventScope = (CoroutineScope) get(CoroutineScope.class);
        // Built only on first access, from a snapshot of all preferences. A key with the prefix
        // and a Long value gives the package name after the prefix, so PREFIX + "a.b" holding 4L
        // maps "a.b" to 4. Keys without the prefix and values of other types are skipped.
        this.flagOverrides = kotlin.LazyKt.lazy(() -> {
            Map<String, Long> overrides = new HashMap<>();
            for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
                if (entry.getKey().startsWith(FLAG_OVERRIDE_PREFIX) && entry.getValue() instanceof Long) {
                    overrides.put(entry.getKey().substring(FLAG_OVERRIDE_PREFIX.length()), (Long) entry.getValue());
                }
            }
            return overrides;
        });
    }

    private static Object get(Class<?> type) {
        // Resolves type from the global container with no qualifier and no parameters.
        return GlobalContext.INSTANCE.get().get(ReflectionHolder.classOf(type), null, null);
    }

    /** The title string of a shape number. */
    public static int getShapeTitle(int shape) {
        // Shape numbers 1 to 4 map to their title strings; any other number, such as 0 or 5,
        // throws IllegalArgumentException.
        switch (shape) {
            case 1:
                return R.string.icon_shape_system;
            case 2:
                return R.string.icon_shape_circle;
            case 3:
                return R.string.icon_shape_squircle;
            case 4:
                return R.string.icon_shape_rounded_rectangle;
            default:
                throw new IllegalArgumentException("Unknown icon shape " + shape);
        }
    }

    /** Same as {@link #getShapeTitle(int)}. */
    public static int labelResFor(int shape) {
        return getShapeTitle(shape);
    }
}
