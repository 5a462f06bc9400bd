package app.core;

/**
 * Definitions of the dependency container for the screens and managers registered by the survey
 * module: {@link #kind} picks which one {@link #create} builds, resolving its constructor
 * arguments from the scope it is given.
 */
public final class StoreDefinitions implements Factory {

    public final int kind;

    public StoreDefinitions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create(Object registry, Object params) {
        KoinRegistry scope = (KoinRegistry) registry;
        Parameters parameters = (Parameters) params;
        switch (kind) {
            default:
                throw new IllegalStateException("No definition for kind " + kind);
        }
    }
}
