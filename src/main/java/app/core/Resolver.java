/*
 * Container lookup by type key, with an optional qualifier and a lazy parameters supplier.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;

/**
 * Looks up instances in the dependency container by class key: what a definition receives as its
 * first argument and resolves its own dependencies from.
 */
public interface Resolver {

    /**
     * The instance bound to the type (and qualifier, when one is given), built with the parameters
     * the supplier gives, if any. Fails when nothing is bound to the type.
     */
    <T> T get(KClass<?> type, Qualifier qualifier, Function0<? extends ParametersHolder> parameters);

    /** Same lookup as {@link #get}. */
    default <T> T resolve(KClass<?> type, Qualifier qualifier, Function0<? extends ParametersHolder> parameters) {
        // Delegates unchanged, so an implementation only defines get and both names behave alike.
        return get(type, qualifier, parameters);
    }
}
