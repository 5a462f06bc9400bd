/*
 * Groups the five services a sheet controller takes into one immutable object: preferences, client
 * config, app data, network gateway and accessibility delegate. The object can also be used where
 * an OnItemClick is expected.
 */
package app.core;

/** The collaborators a sheet controller is built from. */
public final class SheetDependencies implements OnItemClick {
    public final PreferenceStore preferenceStore;
    public final ClientConfig clientConfig;
    public final AppDataSource dataSource;
    public final NetworkGateway networkGateway;
    public final AccessibilityDelegate2 accessibilityDelegate;

    public SheetDependencies(PreferenceStore preferenceStore, ClientConfig clientConfig, AppDataSource dataSource,
            NetworkGateway networkGateway, AccessibilityDelegate2 accessibilityDelegate) {
        this.preferenceStore = preferenceStore;
        this.clientConfig = clientConfig;
        this.dataSource = dataSource;
        this.networkGateway = networkGateway;
        this.accessibilityDelegate = accessibilityDelegate;
    }
}
