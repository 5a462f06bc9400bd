/*
 * Base for a settings section: the constructor copies shared services from a screen context,
 * creates a coroutine scope and registers the section for shared-preference changes. Subclasses
 * supply a title and content and may expose child sections. release undoes the registration,
 * releases every child recursively and cancels the scope. getStyledString puts a tinted badge
 * drawable in front of a label unless the config's state is enabled.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;

import java.util.Iterator;
import java.util.List;

import np.NPFog;

public abstract class SettingsSectionBase implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final SortScope coroutineScope;
    public final Context context;
    public final SharedPreferences sharedPreferences;
    public final BadgeStore config;
    public final ClockStore dataSource;
    public final AppStore navigator;
    public final PreferenceChangeHandler changeHandler;
    public final AppRepository textFormatter;
    public final AnalyticsTracker analytics;
    public final String title;

    public SettingsSectionBase(final ScreenContext screenContext, final String title) {
        // The scope belongs to this section alone and is cancelled at the end of release.
        this.coroutineScope = Scopes.create(screenContext.scopeContext);

        this.title = title;
        this.context = screenContext.context;
        this.sharedPreferences = screenContext.sharedPreferences;

        this.config = screenContext.config;
        this.dataSource = screenContext.dataSource;
        this.navigator = screenContext.navigator;
        this.changeHandler = screenContext.changeHandler;
        this.textFormatter = screenContext.textFormatter;
        this.analytics = screenContext.analytics;

        // Registration starts here in the constructor, so callbacks keep arriving until release is
        // called on this section.
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
    }

    /**
     * Defaults to ContextHolder.INSTANCE; release casts every element to SettingsSectionBase, so
     * an override must return only sections or release throws ClassCastException.
     */
    public List getChildren() {
        return ContextHolder.INSTANCE;
    }

    public void onStart() {}

    public abstract String getTitle();

    public abstract PreferenceScreenResult createContent(SettingsActivity SettingsActivity, PreferenceScreenBuilder sectionHost);

    public ScreenFragment createFragment(final SettingsActivity SettingsActivity, final ScreenRequest tipRequest) {
        return new ScreenFragment(SettingsActivity, tipRequest, 12);
    }

    @Override
    public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String s) {}

    public final void release() {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
        // Children are released depth-first after this section has unregistered, and the scope is
        // cancelled only after all children are done.
        final Iterator iterator = getChildren().iterator();
        while (iterator.hasNext()) {
            ((SettingsSectionBase)iterator.next()).release();
        }
        kotlinx.coroutines.CoroutineScopeKt.cancel(coroutineScope, null);
    }

    public final CharSequence getStyledString(final int n, final BaseLauncherActivity resourceContext) {
        final String string = resourceContext.getString(n);
        // With Pro unlocked the plain string is returned without the badge span.
        if (((LayoutRepository)config).getState().enabled) {
            return string;
        }
        final SpannableStringBuilder charSequence = new SpannableStringBuilder();
        final Drawable drawable = resourceContext.getDrawable(NPFog.d(2143162100));
        // The badge is tinted with the theme's primaryColorThin attribute before it is wrapped in
        // a span.
        androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, ColorResolver.resolveColor(resourceContext, R.attr.primaryColorThin, null, 6));
        SpanUtils.appendSpan(charSequence, new DrawableSpan(drawable, 1.8f, false));
        // The label is appended after the badge span, so the icon comes before the text.
        charSequence.append(string);
        return charSequence;
    }
}
