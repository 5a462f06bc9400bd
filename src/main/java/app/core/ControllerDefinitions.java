/*
 * Each instance serves one kind; kinds 3 to 6 return a new object on every create call.
 */
package app.core;

/**
 * Definitions of the dependency container for the controllers registered by the survey module:
 * {@link #kind} picks which one {@link #create} builds, resolving its constructor arguments from
 * the scope it is given.
 */
public final class ControllerDefinitions implements Factory {

    public final int kind;

    public ControllerDefinitions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create(Object registry, Object params) {
        KoinRegistry scope = (KoinRegistry) registry;
        Parameters parameters = (Parameters) params;
        // Only kinds 1, 3, 4, 5 and 6 exist; any other kind, e.g. 0 or 2, throws
        // IllegalStateException naming it.
        switch (kind) {
            // Delegates with the same registry and parameters, so kind 1 yields whatever that
            // factory builds for its kind 2.
            case 1:
                // Same definition as the IconRepository binding of ServiceRegistry.
                return new ComponentFactory2(2).create(registry, params);
            case 3:
                return new SettingsHolder();
            case 4:
                return new BadgeController();
            case 5:
                return new SyncScheduler();
            case 6:
                return new FontCache();
            default:
                throw new IllegalStateException("No definition for kind " + kind);
        }
    }
}
