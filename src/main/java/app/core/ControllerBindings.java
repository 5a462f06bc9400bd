/*
 * Registers three bindings by type key and supplies three static definition builders, each of
 * which resolves its constructor arguments from the registry by class through ScreenBindings.get.
 */
package app.core;

import static app.core.ScreenBindings.get;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Part of {@link ScreenBindings}: definitions for keys that no module declaration binds, and the
 * builders of three module declarations for whose class no factory case exists.
 */
final class ControllerBindings {

    private ControllerBindings() {
    }

    /**
     * Each binding pairs a class key with a factory; the third factory is a constructor reference,
     * so every call of it builds a new DefaultTransportFactory.
     */
    static void bind(Registry registry) {
        // The invite acceptor, which the changelog screen takes.
        registry.add(new BindingAction(new Binding(TypeKeys.of(InviteAcceptor.class), new b.DefinitionFactory(0), 1)));
        // The shortcut coordinator, which the result cache and the onboarding controller take.
        registry.add(new BindingAction(new Binding(TypeKeys.of(ShortcutCoordinator.class), new b.DefinitionFactory(1), 1)));
        // The transport factory the session logger's lazy lookup (ResolverSupplier 1) asks for.
        registry.add(new BindingAction(new Binding(TypeKeys.of(EventTransportFactory.class), (kotlin.jvm.functions.Function0<EventTransportFactory>) DefaultTransportFactory::new, 1)));
    }

    /** The remote configuration store (the AppStore definition of the app's storage module). */
    static Object appStore(Object registry, Object params) {
        // The argument is resolved each time this definition runs, so SharedPreferences must be
        // bound by then.
        return new AppStore(get(registry, SharedPreferences.class));
    }

    /** The popup factory (the PopupFactory definition of the service module). */
    static Object popupFactory(Object registry, Object params) {
        // Three lookups by class, passed in the order of the PopupFactory constructor's
        // parameters.
        return new PopupFactory(get(registry, AppRepository.class), get(registry, SharedPreferences.class), get(registry, Context.class));
    }

    /** The managed-profile controller (the ManagedProfileController definition of the service module). */
    static Object managedProfiles(Object registry, Object params) {
        // Eight lookups by class, one for each constructor parameter in order; every one of those
        // types must be bound before this definition runs.
        return new ManagedProfileController(get(registry, Context2.class), get(registry, Context.class),
                get(registry, Repository.class), get(registry, HostComponent.class), get(registry, ModelType24.class),
                get(registry, LoaderOptions.class), get(registry, ThemeSettings.class), get(registry, ConsentSettings.class));
    }
}
