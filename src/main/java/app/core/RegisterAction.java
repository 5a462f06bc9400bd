/*
 * Pairs a registry and a binding action with the Koin definition built from them. The definition
 * is built once, in the constructor, from the registry's module, so the registry must already be
 * constructed.
 */
package app.core;

import org.koin.core.definition.KoinDefinition;

/**
 * A definition as it was added to a module, which options are then applied to (Koin's
 * KoinDefinition, keeping the app's module and factory at hand).
 */
public final class RegisterAction {

    public final Registry registry;
    public final BindingAction action;

    /** The Koin view of the same module and factory. */
    public final KoinDefinition<Object> definition;

    public RegisterAction(Registry registry, BindingAction action) {
        this.registry = registry;
        this.action = action;
        this.definition = new KoinDefinition<>(registry.module, action);
    }
}
