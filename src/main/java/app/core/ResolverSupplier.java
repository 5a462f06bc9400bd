/*
 * Resolves one container type chosen by kind, with no qualifier and no parameters.
 */
package app.core;

/**
 * A deferred lookup in the dependency container, the initializer of a {@link LazyProvider}:
 * {@link #kind} picks the class it resolves from {@link #resolver} when first read.
 */
public final class ResolverSupplier implements ValueProvider {

    public final Resolver resolver;
    public final int kind;

    public ResolverSupplier(Resolver resolver, int kind) {
        this.resolver = resolver;
        this.kind = kind;
    }

    @Override
    public Object getValue2() {
        // Several kinds share a type: kinds 3, 4 and 6 all resolve OnboardingState, and kinds 5
        // and 7 both resolve ScrollbarController.
        switch (kind) {
            case 1: // the transport factory the session logger sends through
                return resolver.get(TypeKeys.keyOf(EventTransportFactory.class), null, null);
            case 2: // DragEvent's favorites
                return resolver.get(TypeKeys.keyOf(FavoritesState.class), null, null);
            case 3: // WidgetBinder's screen stack
            case 4: // the setup screens' screen stack
            case 6: // EditorScope's screen stack
                return resolver.get(TypeKeys.keyOf(OnboardingState.class), null, null);
            case 5: // the setup screens' scrollbar
            case 7: // EditorScope's scrollbar
                return resolver.get(TypeKeys.keyOf(ScrollbarController.class), null, null);
            // Any other kind, such as 0 or 8, has no lookup and throws.
            default:
                throw new IllegalStateException("No lookup for kind " + kind);
        }
    }
}
