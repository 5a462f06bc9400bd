/*
 * Builds a usage-statistics object from a DockRepository, chosen by kind. Kind 0 yields a
 * UsageStatsProvider and any other value yields a UsageStatsSource. Each gets the system usage
 * stats service plus the repository's event source and apps provider, and every getValue2 call
 * creates a new object.
 */
package app.core;

import android.app.usage.UsageStatsManager;

public final class UsageStatsProviderFactory implements ValueProvider {
    public final int kind;
    public final DockRepository repository;

    public UsageStatsProviderFactory(DockRepository dockRepository, int kind) {
        this.kind = kind;
        this.repository = dockRepository;
    }

    @Override
    public final Object getValue2() {
        DockRepository dockRepository = this.repository;
        switch (this.kind) {
            case 0:
                boolean flag = FeatureFlags.enabled;
                return new UsageStatsProvider((UsageStatsManager) dockRepository.context.getSystemService("usagestats"), dockRepository.eventSource, dockRepository.appsProvider);
            default:
                boolean flag2 = FeatureFlags.enabled;
                return new UsageStatsSource((UsageStatsManager) dockRepository.context.getSystemService("usagestats"), dockRepository.eventSource, dockRepository.appsProvider);
        }
    }
}
