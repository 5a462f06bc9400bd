/*
 * Wraps one Koin Module, created with its eager flag false, and keeps its mappings map as
 * bindings. add first indexes each factory, then hands eager single definitions to
 * prepareForCreationAtStart.
 */
package app.core;

import java.util.LinkedHashMap;

import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;

/**
 * A module of the dependency container: the set of definitions that are loaded into Koin together.
 * It fills a Koin Module, which is what Koin is started with.
 */
public final class Registry {

    /** The Koin module the definitions go into. */
    public final Module module;

    /** The module's index: each lookup key ("class:qualifier:scope") to the factory serving it. */
    public final LinkedHashMap<String, org.koin.core.instance.InstanceFactory<?>> bindings;

    public Registry() {
        this.module = new Module(false);
        // bindings is read from the module right after the module is created, so it refers to the
        // mappings of that same module.
        this.bindings = module.getMappings();
    }

    /**
     * Indexes the factory under its definition's class, and for a single definition in a module
     * made to start eagerly, marks it to be created when Koin starts.
     */
    public void add(org.koin.core.instance.InstanceFactory<?> factory) {
        module.indexPrimaryType(factory);
        // Only BindingAction factories can be marked, since marking needs their instances field;
        // any other factory is only indexed.
        if (module.get_createdAtStart() && factory instanceof BindingAction) {
            prepareForCreationAtStart((BindingAction) factory);
        }
    }

    /** Marks a single definition's instance to be created as soon as Koin starts. */
    public void prepareForCreationAtStart(BindingAction action) {
        // Only a single definition has one instance to create at start; factory and scoped
        // instances are left unmarked.
        if (action.instances instanceof SingleInstanceFactory) {
            module.prepareForCreationAtStart((SingleInstanceFactory<?>) action.instances);
        }
    }
}
