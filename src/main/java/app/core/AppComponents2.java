/*
 * Bundles eighteen collaborators, from a coroutine scope, an Android Context and SharedPreferences
 * to the repository, caches and stores, into one immutable holder. Code reaches each of them
 * through a public final field. The constructor only copies its arguments: nothing is created,
 * validated or started here. The lifetime and threading of each object stay with whoever supplied
 * it.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppComponents2 {
  public final kotlinx.coroutines.CoroutineScope scope;

  public final AppRepository repository;

  public final IconCache iconCache;

  public final AppUsageInfo usageInfo;

  public final MetricsConfig metricsConfig;

  public final AccessibilityDelegate2 accessibility;

  public final Context context;

  public final SharedPreferences preferences;

  public final LauncherStore launcherStore;

  public final Tagged tagged;

  public final BadgeStore badgeStore;

  public final ClockStore clockStore;

  public final ColorStore colorStore;

  public final PopupFactory popupFactory;

  public final InsetsMarker insetsMarker;

  public final Marker7 marker;

  public final AppStore appStore;

  public final Dispatcher dispatcher;

  /**
   * Arguments map one-to-one onto the fields in declaration order, and several neighbouring
   * parameters have unrelated types, so callers must keep this exact order. A null argument is
   * stored as is and only fails later, wherever that field is first used.
   */
  public AppComponents2(kotlinx.coroutines.CoroutineScope scope, AppRepository repository,
                        IconCache iconCache,
                        AppUsageInfo usageInfo,
                        MetricsConfig metricsConfig,
                        AccessibilityDelegate2 accessibility, Context context,
                        SharedPreferences preferences,
                        LauncherStore launcherStore, Tagged tagged,
                        BadgeStore badgeStore,
                        ClockStore clockStore, ColorStore colorStore,
                        PopupFactory popupFactory,
                        InsetsMarker insetsMarker, Marker7 marker,
                        AppStore appStore,
                        Dispatcher dispatcher) {
    this.scope = scope;
    this.repository = repository;
    this.iconCache = iconCache;
    this.usageInfo = usageInfo;
    this.metricsConfig = metricsConfig;
    this.accessibility = accessibility;
    this.context = context;
    this.preferences = preferences;
    this.launcherStore = launcherStore;
    this.tagged = tagged;
    this.badgeStore = badgeStore;
    this.clockStore = clockStore;
    this.colorStore = colorStore;
    this.popupFactory = popupFactory;
    this.insetsMarker = insetsMarker;
    this.marker = marker;
    this.appStore = appStore;
    this.dispatcher = dispatcher;
  }
}
