/*
 * Bundles four dependencies fixed at construction: usage info, gesture helper, icon cache and apps
 * provider. No behavior is defined here.
 */
package app.core;

/** Controls importing apps and icons from another launcher. */
public final class ImportController {
    public final AppUsageInfo usageInfo;
    public final GestureHelper gestureHelper;
    public final IconCache2 iconCache;
    public final AppsProvider appsProvider;

    public ImportController(AppUsageInfo usageInfo, GestureHelper gestureHelper, IconCache2 iconCache, AppsProvider appsProvider) {
        this.usageInfo = usageInfo;
        this.gestureHelper = gestureHelper;
        this.iconCache = iconCache;
        this.appsProvider = appsProvider;
    }
}
