/*
 * Adapts a Koin Scope to the Resolver interface so code written against Resolver can look up Koin
 * definitions.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * A Koin scope seen through the app's lookup interface: definitions are handed one of these and
 * resolve their dependencies from the scope it wraps.
 */
public final class KoinRegistry implements Resolver {

    /** The Koin scope every lookup goes to. */
    public final Scope scope;

    public KoinRegistry(Scope scope) {
        this.scope = scope;
    }

    @Override
    public <T> T get(KClass<?> type, Qualifier qualifier, Function0<? extends ParametersHolder> parameters) {
        // Forwards all three arguments unchanged, so qualifiers and parameters reach Koin as the
        // caller gave them.
        return scope.get(type, qualifier, parameters);
    }
}
