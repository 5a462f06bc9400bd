/*
 * Builds an app binding around a Koin BeanDefinition. Each public constructor adapts one way of
 * making the instance into the function Koin calls with its scope and parameter holder. Options
 * are set on keys and singleton afterwards and reach Koin only when applyTo copies them onto a
 * definition.
 */
package app.core;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;

/**
 * One definition of the dependency container: the class it is bound to, how its instance is
 * made, and its options. It owns the Koin BeanDefinition that Koin indexes and resolves; the
 * definition hands the app's factories a {@link KoinRegistry} and {@link Parameters} instead of
 * Koin's own scope and parameter holder.
 */
public final class Binding {

    /**
     * The kind flag that makes a definition build a new instance on every lookup; 1 (or any other
     * value) gives one shared instance.
     */
    private static final int FACTORY = 2;

    /** The Koin definition behind this binding, in the root scope and without a qualifier. */
    public final BeanDefinition<Object> definition;

    /**
     * Further classes the instance can be looked up by (Koin's secondary types). Options add to it
     * by assigning a longer list.
     */
    public List keys;

    /** When set, the single instance is made as soon as Koin starts (Koin's createdAtStart). */
    public boolean singleton;

    /** A definition built by one of the app's factories from the scope and the parameters. */
    public Binding(KClass<?> type, Factory factory, int kind) {
        // On each lookup, Koin's scope is wrapped in a new KoinRegistry and its parameters are
        // wrapped by Parameters.of, and then the factory is called.
        this(type, kind, (scope, parameters) -> factory.create(new KoinRegistry(scope), Parameters.of(parameters)));
    }

    /** A definition built by a two-argument function from the scope and the parameters. */
    public Binding(KClass<?> type, kotlin.jvm.functions.Function2<Object, Object, ?> function, int kind) {
        this(type, kind, (scope, parameters) -> function.invoke(new KoinRegistry(scope), Parameters.of(parameters)));
    }

    /** A definition whose instance comes from a supplier that needs nothing from the container. */
    public Binding(KClass<?> type, Function0<?> supplier, int kind) {
        // Koin's scope and parameters are ignored here, and the supplier is called with no
        // arguments.
        this(type, kind, (scope, parameters) -> supplier.invoke());
    }

    private Binding(KClass<?> type, int kind, kotlin.jvm.functions.Function2<Scope, ParametersHolder, Object> create) {
        this.keys = CollectionsKt.emptyList();
        // Only kind 2 yields Koin's Factory kind; kind 1, 0 or 5, for example, all give Singleton,
        // so one instance is shared. The definition's own secondary types start empty whatever
        // keys holds.
        this.definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), type, null, create,
                kind == FACTORY ? Kind.Factory : Kind.Singleton, CollectionsKt.emptyList());
    }

    /** Copies the options set on this binding into the Koin definition. */
    @SuppressWarnings("unchecked")
    public void applyTo(BeanDefinition<?> target) {
        // keys is a raw list, so this cast is unchecked and keys must hold KClass values. Options
        // set after this call reach target only if it is called again.
        target.setSecondaryTypes((List<? extends KClass<?>>) keys);
        target.set_createdAtStart(singleton);
    }
}
