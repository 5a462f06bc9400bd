package app.core;

import android.content.Context;

/**
 * Definitions of the dependency container for the app's stores and services registered by the
 * survey module: {@link #kind} picks which one {@link #create} builds, resolving its constructor
 * arguments from the scope it is given.
 */
public final class ServiceDefinitions implements Factory {

    public final int kind;

    public ServiceDefinitions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create(Object registry, Object params) {
        KoinRegistry scope = (KoinRegistry) registry;
        Parameters parameters = (Parameters) params;
        switch (kind) {
            case 9:
                return new ErrorReporterImpl((Context) scope.resolve(TypeKeys.of(Context.class), null, null));
            case 29:
                return new AlertDialogs();
            default:
                throw new IllegalStateException("No definition for kind " + kind);
        }
    }
}
