/*
 * Serves a binding's instances to Koin by passing every call to one of Koin's stock factories,
 * chosen once when the action is built. Construction reads the binding's definition, so the
 * binding must already exist with its kind fixed. get, create, isCreated, drop and dropAll all
 * forward unchanged.
 */
package app.core;

import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.ResolutionContext;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.scope.Scope;

/**
 * The instance factory Koin holds for one {@link Binding}: it hands out the binding's instance
 * through Koin's own single-instance or new-instance-per-lookup factory, picked by the binding's
 * kind, so the app's definitions are resolved by Koin itself.
 */
public final class BindingAction extends org.koin.core.instance.InstanceFactory<Object> {

    /** The definition this factory serves. */
    public final Binding binding;

    /** Koin's factory that makes and keeps (or does not keep) the instance. */
    public final org.koin.core.instance.InstanceFactory<Object> instances;

    public BindingAction(Binding binding) {
        super(binding.definition);
        this.binding = binding;
        // Kind is read only here. A binding built with kind 2, for example, gets a
        // FactoryInstanceFactory that makes a new instance on each get, while any other kind gets
        // a SingleInstanceFactory that keeps the first instance.
        this.instances = binding.definition.getKind() == Kind.Factory
                ? new FactoryInstanceFactory<>(binding.definition)
                : new SingleInstanceFactory<>(binding.definition);
    }

    @Override
    public Object get(ResolutionContext context) {
        return instances.get(context);
    }

    @Override
    public Object create(ResolutionContext context) {
        return instances.create(context);
    }

    @Override
    public boolean isCreated(ResolutionContext context) {
        return instances.isCreated(context);
    }

    @Override
    public void drop(Scope scope) {
        instances.drop(scope);
    }

    @Override
    public void dropAll() {
        instances.dropAll();
    }
}
