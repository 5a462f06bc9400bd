/*
 * Factory whose create returns the stored context, cast to Application when kind is 0 and
 * unchanged for any other kind.
 */
package app.core;

import android.app.Application;
import android.content.Context;

public final class ApplicationContextProvider implements Factory {

    public final int kind;  // 0 = provide the context as an Application
    public final Context appContext;

    public ApplicationContextProvider(Context appContext, int kind) {
        this.kind = kind;
        this.appContext = appContext;
    }

    @Override
    public final Object create(Object rawScope, Object rawParameters) {
        int providerKind = this.kind;
        KoinRegistry scope = (KoinRegistry) rawScope;
        Parameters parameters = (Parameters) rawParameters;
        switch (providerKind) {
            case 0:
                // When kind is 0 and the stored context is not an Application, this cast throws
                // ClassCastException.
                return (Application) appContext;
            default:
                return appContext;
        }
    }
}
