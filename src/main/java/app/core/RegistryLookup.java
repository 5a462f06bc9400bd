/*
 * Resolves one class from the container on each getValue2 call, picked by kind; getValue2 caches
 * nothing itself, so any read-once behavior comes from the provider that holds it.
 */
package app.core;

/**
 * A deferred lookup in the dependency container, the initializer of a {@link LazyProvider}:
 * {@link #kind} picks the class it resolves from {@link #registry} when first read.
 */
public final class RegistryLookup implements ValueProvider {

    public final KoinRegistry registry;
    public final int kind;

    public RegistryLookup(KoinRegistry registry, int kind) {
        this.registry = registry;
        this.kind = kind;
    }

    @Override
    public Object getValue2() {
        // Kinds 9, 10 and 11 each resolve their class with both extra arguments null; any other
        // kind, such as 12, throws IllegalStateException with the message "No lookup for kind 12".
        switch (kind) {
            case 9:
                // the screen presenter's screen stack
                return registry.resolve(TypeKeys.of(OnboardingState.class), null, null);
            case 10:
                // the icon editor's request repository
                return registry.resolve(TypeKeys.of(IconRequestRepository.class), null, null);
            case 11:
                // the widget host manager that the config source hands out
                return registry.resolve(TypeKeys.of(WidgetHostManager.class), null, null);
            default:
                throw new IllegalStateException("No lookup for kind " + kind);
        }
    }
}
