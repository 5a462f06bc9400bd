package app.core;

import android.view.View;

import dralalio.launcher.R;

/**
 * Two-argument callback that holds four untyped objects and an int kind. invoke casts the
 * arguments and the held objects to the types that branch expects, and every branch returns
 * UnitResult.INSTANCE. Kind 0 records an icon request and launches an icon-loading job. Kind 1
 * launches a banner setup job on a scope derived from the sheet's lifecycle owner. Any other kind
 * installs a click listener on the view and constructs a ConfigBanner. A mismatch between kind and
 * the held objects surfaces as a ClassCastException.
 */
public final class ViewAction implements BinaryAction {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ViewAction(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // kind selects which of the captured callbacks runs
        switch (kind) {
            case 0:
                ShapeAppearanceModelBuilder $this$loadAppAdaptiveIcon = (ShapeAppearanceModelBuilder) p1; {
                    View v = (View) p2;
                    ((ImageBundle) first).iconRequests.add((AbstractIconItem) second);
                    IconLoadContext loadContext = (IconLoadContext) third;
                    // The icon item is appended to first's iconRequests before the job is launched
                    // on the scope taken from third. The null and 3 arguments are passed through
                    // unchanged.
                    CoroutineLauncher3.launch((LoaderScope) loadContext.scope, null, new IconLoadJob(loadContext, (DatabaseShortcutItem) fourth, null), 3);
                    return UnitResult.INSTANCE;
                }
            case 1:
                SimplePurchaseSheet $this$placeSimpleBanner = (SimplePurchaseSheet) p1; {
                    View bannerWrapper = (View) p2;
                    // In this branch the scope is not held; it is obtained on each call from the
                    // sheet passed as p1.
                    kotlinx.coroutines.CoroutineScope scope = ComparisonUtils.scopeOf($this$placeSimpleBanner.lifecycleOwner);
                    CoroutineLauncher3.launch(scope, null, new BannerSetupJob((AlertDialogs) first, $this$placeSimpleBanner, bannerWrapper, (Marker7) second, (SearchSource) third, (ErrorReporter) fourth, null), 3);
                    return UnitResult.INSTANCE;
                }
            default:
                // Every kind other than 0 and 1 lands here, including negative values. In this
                // branch first is the dependency bundle, second the cache, third the span text and
                // fourth the content binder.
                AutocorrectSettings $this$makeConfigBanner = (AutocorrectSettings) p1; {
                    View it = (View) p2;
                    String spanText = (String) third;
                    ContentBinder content = (ContentBinder) fourth;
                    // The view's click listener is replaced before the banner is built, so any
                    // earlier listener on that view is dropped.
                    it.setOnClickListener(new BannerClickListener($this$makeConfigBanner, spanText, content, it, 2));
                    Integer icon = R.drawable.logo_youtube_color;
                    SortScope placement = $this$makeConfigBanner.placement;
                    BannerDependencies $this$setupBannerWrapper = (BannerDependencies) first;
                    BannerCache cacheDir = (BannerCache) second;
                    UserGestureTracker userGestureTracker = $this$setupBannerWrapper.userGestureTracker;
                    ClientConfig clientConfig = $this$setupBannerWrapper.clientConfig;
                    DuoProvider duo = $this$setupBannerWrapper.duo;
                    NetworkGateway networkStateProvider = $this$setupBannerWrapper.networkStateProvider;
                    AccessibilityDelegate2 amphibiousTimeline = $this$setupBannerWrapper.amphibiousTimeline;
                    // The new ConfigBanner is not stored or returned; nothing here keeps a
                    // reference to it.
                    new ConfigBanner($this$makeConfigBanner, it, placement, cacheDir, true, icon, duo, networkStateProvider, amphibiousTimeline, userGestureTracker, clientConfig);
                    return UnitResult.INSTANCE;
                }
        }
    }
}
