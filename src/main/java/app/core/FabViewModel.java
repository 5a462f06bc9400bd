/*
 * Builds the launcher's floating action button (FAB) state and hands it to a renderer. The
 * constructor stores its collaborators, computes the FAB once with refreshFab, launches an init
 * task on the given coroutine scope, and then passes itself to a completion listener. refreshFab
 * reads preferences and a target found through the host model's key, picks an icon and label for
 * it, and stores the resulting HeaderItem in fabState.widgetPalette. It also sets showLabel and
 * then calls render. clearCaches drops the current ActiveLoad and releases its lease.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.R;
import dralalio.launcher.util.SwitchCaseException;

import np.NPFog;

public final class FabViewModel implements CacheInvalidator {
    public static final Companion Companion = new Companion();
    /**
     * Nulled by clearCaches, which also releases its lease; null means there is nothing to
     * release.
     */
    public ActiveLoad activeLoad;
    public final Context appContext;
    public final AccessibilityDelegate2 appInfoSource;
    public final HomeFragment fabState;
    public final BadgeStore iconResolver;
    public final HomeFragment iconLoader;
    public final SharedPreferences preferenceReader;
    public final IconResolver preferences;
    public final AppRepository titleSource;
    public final FabRenderer analyticsTracker;
    public final Tagged stateSource;
    public final MetricsConfig userSettings;
    public final Object mutex;
    /**
     * Recomputed on every refreshFab call and read after widgetPalette has been set.
     */
    public boolean showLabel;
    public FabSession fabSession;
    public final InsetsMarker prefsHolder;
    public final ClockStore clockStore;
    public final AppUsageInfo hostModel;
    public final EventSink ioDispatcher;
    public final AppStore layoutModeRepository;
    public final PopupFactory renderer;
    public final SettingsStore settingsStore;

    /**
     * Every field is assigned before refreshFab runs, because refreshFab reads preferenceReader,
     * stateSource, userSettings, iconResolver, appContext, fabState, analyticsTracker and
     * iconLoader. The scope is only used to launch the init action and is not stored.
     */
    public FabViewModel(HomeFragment iconLoader, HomeFragment fabState, kotlinx.coroutines.CoroutineScope scope, AppRepository titleSource, EventSink ioDispatcher, AppUsageInfo hostModel, MetricsConfig userSettings, AccessibilityDelegate2 appInfoSource, Context appContext, SharedPreferences preferenceReader, FabRenderer analyticsTracker, Tagged stateSource, BadgeStore iconResolver, ClockStore clockStore, IconResolver preferences, PopupFactory renderer, InsetsMarker prefsHolder, AppStore layoutModeRepository, SettingsStore settingsStore, Dispatcher onComplete) {
        this.iconLoader = iconLoader;
        this.fabState = fabState;
        this.titleSource = titleSource;
        this.ioDispatcher = ioDispatcher;
        this.hostModel = hostModel;
        this.userSettings = userSettings;
        this.appInfoSource = appInfoSource;
        this.appContext = appContext;
        this.preferenceReader = preferenceReader;
        this.analyticsTracker = analyticsTracker;
        this.stateSource = stateSource;
        this.iconResolver = iconResolver;
        this.clockStore = clockStore;
        this.preferences = preferences;
        this.renderer = renderer;
        this.prefsHolder = prefsHolder;
        this.layoutModeRepository = layoutModeRepository;
        this.settingsStore = settingsStore;
        this.mutex = CoroutineLauncher3.createMutex(3, new IndexedLambda(28));
        // Runs synchronously, so widgetPalette and showLabel already hold values before the init
        // action starts and before the listener receives this object.
        refreshFab();
        CoroutineLauncher3.launch(scope, null, new FabInitAction(this, null), 3);
        ((DispatcherOwner) onComplete).resultListener.onResult(this);
    }

    @Override
    public final void clearCaches() {
        // The field is cleared before release, so a second call finds null and does not release
        // the same lease twice.
        ActiveLoad load = this.activeLoad;
        this.activeLoad = null;
        if (load != null) {
            load.lease.release();
        }
    }

    /**
     * Chooses a HeaderItem only when the button preference is on; otherwise the item is null. The
     * label decision and the render call run in both cases.
     */
    public final void refreshFab() {
        HeaderItem item;
        boolean isIntegrationEnabledNow;
        HomeFragment fabState = this.fabState;
        SharedPreferences preferenceReader = this.preferenceReader;
        // Defaults to false, so with no stored value the FAB gets no item.
        boolean googleButton = preferenceReader.getBoolean("dralalio.launcher.key.GOOGLE_BUTTON", false);
        BadgeStore iconResolver = this.iconResolver;
        Tagged model = this.stateSource;

        if (googleButton) {
            // A null result means no target is configured, which leads to the generic add icon
            // with a null label.
            AbstractIconItem target = CollectionUtils4.findItem(((HostState) model).hostModel.targetKey);
            // Defaults to 1, the type that keeps the computed icon.
            int iconType = this.preferenceReader.getInt("dralalio.launcher.key.FAB_ICON_TYPE", 1);
            IntegrationSettings integrationSettings = (IntegrationSettings) this.userSettings;
            // Read once per refresh, so the kind 1 icon reflects the integration state at the time
            // of this call.
            isIntegrationEnabledNow = integrationSettings.isIntegrationEnabled();

            if (target == null) {
                // With no target there is no label to show, so the label is null.
                item = new HeaderItem(R.drawable.ic_ip_act_add, 1, null, true);
            } else {
                String label;
                int icon;
                if (target instanceof LauncherShortcutAction) {
                    LauncherShortcutAction searchItem = (LauncherShortcutAction) target;
                    int kind = searchItem.actionId;
                    // A search item of kind 1 uses a fixed string resource as its label. Its icon
                    // depends on whether the integration is enabled at this moment. Other kinds
                    // take both icon and label from LauncherShortcutCompanion.
                    if (kind == 1) {
                        icon = isIntegrationEnabledNow ? R.drawable.ic_ip_app_ninja_sesame_app_edge : R.drawable.ic_ip_act_search;
                        label = this.appContext.getString(NPFog.d(2141457142));
                    } else {
                        icon = LauncherShortcutCompanion.getIconRes(kind);
                        label = LauncherShortcutCompanion.getTitle(this.appContext, kind);
                    }
                    item = new HeaderItem(icon, 1, label, true);
                } else {
                     // The package tests below run in order and the first match wins. Exact names
                     // use equality checks; the prefix checks are case-sensitive, since ignoreCase
                     // is passed as false.
                     String pkg = target.source.getName();
                     // Package checks run before the ShortcutItem and DatabaseShortcutItem checks,
                     // so a shortcut whose source package is a known browser or assistant gets
                     // that app's icon, not a category icon.
                     if (ObjectUtils.isEqual(pkg, "com.google.android.googlequicksearchbox") || ObjectUtils.isEqual(pkg, "com.google.android.apps.searchlite")) {
                         icon = R.drawable.ic_ip_app_com_google_android_googlequicksearchbox;
                     } else if (ObjectUtils.isEqual(pkg, "com.android.chrome") || ObjectUtils.isEqual(pkg, "org.bromite.bromite") || kotlin.text.StringsKt.startsWith(pkg, "com.chrome.", false)) {
                         icon = R.drawable.ic_ip_app_com_android_chrome;
                     } else if (kotlin.text.StringsKt.startsWith(pkg, "org.mozilla.", false) || kotlin.text.StringsKt.startsWith(pkg, "io.github.forkmaintainers.iceraven", false)) {
                         icon = R.drawable.ic_ip_app_org_mozilla_firefox;
                     } else if (pkg.equals("com.duckduckgo.mobile.android")) {
                         icon = R.drawable.ic_ip_app_com_duckduckgo_mobile_android;
                     } else if (pkg.equals("com.microsoft.emmx")) {
                         icon = R.drawable.ic_ip_app_com_microsoft_emmx;
                     } else if (kotlin.text.StringsKt.startsWith(pkg, "com.opera.", false)) {
                         icon = R.drawable.ic_ip_app_com_opera_browser;
                     } else if (kotlin.text.StringsKt.startsWith(pkg, "com.vivaldi.browser", false)) {
                         icon = R.drawable.ic_ip_app_com_vivaldi_browser;
                     } else if (kotlin.text.StringsKt.startsWith(pkg, "com.brave.browser", false)) {
                         icon = R.drawable.ic_ip_app_com_brave_browser;
                     } else if (pkg.equals("ninja.sesame.app.edge")) {
                         icon = R.drawable.ic_ip_app_ninja_sesame_app_edge;
                     } else if (pkg.equals("com.google.android.apps.googleassistant") || pkg.equals("com.google.android.apps.assistant")) {
                         icon = R.drawable.ic_ip_app_com_google_android_apps_googleassistant;
                     } else if (pkg.equals("com.amazon.dee.app")) {
                         icon = R.drawable.ic_ip_app_com_amazon_dee_app;
                     } else if (target instanceof ShortcutItem) {
                         // pick a category icon from the shortcut's flag bits
                         long sf = ((ShortcutItem) target).stateMask;
                         // Only the first set bit in this order decides the icon. For example, sf
                         // = 0x50 has both 0x40 and 0x10 set, and it gives the globe icon because
                         // 0x40 is tested first. The bits 0x100000 and 2 both lead to the books
                         // icon. A mask with none of the tested bits gets the diagonal link icon.
                         if ((sf & 0x40L) == 64L) icon = R.drawable.ic_ip_act_globe;
                         else if ((sf & 0x10L) == 16L) icon = R.drawable.ic_ip_cat_music;
                         else if ((sf & 0x100L) == 256L) icon = R.drawable.ic_ip_cat_photography;
                         else if ((sf & 0x400L) == 1024L) icon = R.drawable.ic_ip_cat_calling;
                         else if ((sf & 0x2000L) == 8192L) icon = R.drawable.ic_ip_act_mail;
                         else if ((sf & 0x4000L) == 16384L) icon = R.drawable.ic_ip_act_calendar;
                         else if ((sf & 0x100000L) == 1048576L) icon = R.drawable.ic_ip_cat_books;
                         else if ((sf & 8L) == 8L) icon = R.drawable.ic_ip_cat_news;
                         else if ((sf & 2L) == 2L) icon = R.drawable.ic_ip_cat_books;
                         else if ((sf & 4L) == 4L) icon = R.drawable.ic_ip_cat_text_messaging;
                         else icon = R.drawable.ic_ip_act_link_diagonal;
                     } else if (target instanceof DatabaseShortcutItem) {
                         DatabaseShortcutItem isa = (DatabaseShortcutItem) target;
                         // A custom action takes the folder icon whatever its actionType.
                         // Otherwise only actionType 2 gets a distinct icon.
                         if (isa.isCustomAction()) icon = R.drawable.ic_ip_act_folder;
                         else {
                             int t = isa.actionType;
                             if (t == 2) icon = R.drawable.ic_ip_app_ninja_sesame_app_edge;
                             else icon = R.drawable.ic_ip_act_link_diagonal;
                         }
                     } else {
                         icon = R.drawable.ic_ip_act_link_diagonal;
                     }
                    // The label comes from the target's stringKey, whichever icon branch was
                    // taken.
                    String appLabel = target.stringKey;
                    item = new HeaderItem(icon, 1, appLabel, true);
                }
            }
            
            // A type of 1 keeps the icon chosen above; 2 swaps in the launcher's own icon but
            // keeps the target's label, and only when Pro is unlocked. Any other stored
            // type throws, so a new FAB_ICON_TYPE value must get a branch here first.
            if (iconType != 1 && ((LayoutRepository) iconResolver).getState().enabled) {
                if (iconType == 2) {
                     item = new HeaderItem(R.drawable.ic_ip_app_dralalio_launcher, 1, item.label, true);
                } else {
                     throw new SwitchCaseException(Integer.valueOf(iconType));
                }
            }
        } else {
            item = null;
        }
        // A null value here means the FAB has no item to show.
        fabState.widgetPalette = item;
        
        // intent shortcuts hide the label unless the layout mode is enabled
        boolean showLabel = true;
        // This is a second lookup, separate from the one inside the button branch. It therefore
        // runs even when the button preference is off, and showLabel still follows the current
        // target.
        AbstractIconItem t = CollectionUtils4.findItem(((HostState) model).hostModel.targetKey);
        if (t instanceof DatabaseShortcutItem) {
            // For any other target type, or no target at all, showLabel stays true.
            showLabel = ((LayoutRepository) iconResolver).getState().enabled;
        }
        this.showLabel = showLabel;
        
        // Called last, so the renderer sees the updated widgetPalette and showLabel.
        this.analyticsTracker.render(this.iconLoader);
    }
}
