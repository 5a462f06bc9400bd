/*
 * Holds a package name plus a mode and owner that decide what run does. Modes 0 and 1 refresh a
 * SyncManager: they apply its sync state's key, mark home ready when a widget slot exists, and
 * launch with the activity's store. Any other mode calls apply on an IntegrationSettings owner.
 * run sets executed before doing the work.
 */
package app.core;

public final class ProviderConfig {
    public Object owner;
    public final String packageName;
    public int mode;
    public boolean executed;

    public ProviderConfig(String packageName) {
        this.packageName = packageName;
    }

    public ProviderConfig(SyncManager syncManager, int owner) {
        // Owner 1 selects one fixed package name and any other value the other; mode copies owner
        // unchanged, so only 0 or 1 reach the SyncManager cast in run.
        this(owner == 1 ? "org.kustom.widget" : "org.kustom.wallpaper");
        mode = owner;
        this.owner = syncManager;
    }

    public ProviderConfig(IntegrationSettings integrationSettings) {
        this("ninja.sesame.app.edge");
        mode = 2;
        owner = integrationSettings;
    }

    public final void run() {
        final SyncManager syncManager;
        switch (mode) {
            case 0:
                this.executed = true;
                syncManager = (SyncManager) this.owner;
                syncManager.applyState(syncManager.syncState.getKey());
                syncManager.setHomeReady(syncManager.homeFragment.widgetSlot != null);
                syncManager.launch(KoinGlobals.getStore(syncManager.activity));
                break;
            case 1:
                executed = true;
                syncManager = (SyncManager) this.owner;
                syncManager.applyState(syncManager.syncState.getKey());
                syncManager.setHomeReady(syncManager.homeFragment.widgetSlot != null);
                syncManager.launch(KoinGlobals.getStore(syncManager.activity));
                break;
            default:
                this.executed = true;
                ((IntegrationSettings) this.owner).apply();
        }
    }
}
