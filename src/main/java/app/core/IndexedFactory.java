package app.core;

import java.util.Collection;

/**
 * Options of definitions of the dependency container: {@link #kind} picks the further class a
 * definition's instance can also be looked up by, which {@link #apply} adds to the
 * {@link Binding}'s keys.
 */
public final class IndexedFactory implements ObjectFunction {

    public final int kind;

    public IndexedFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        Binding binding = (Binding) obj;
        switch (kind) {
            case 18:
                // The icon provider is also looked up as the Messenger.
                binding.keys = CollectionUtils4.plus((Collection) binding.keys, TypeKeys.of(Messenger.class));
                return UnitResult.INSTANCE;
            case 20:
                // The icon size settings are also looked up as the GestureHelper they implement.
                binding.keys = CollectionUtils4.plus((Collection) binding.keys, TypeKeys.of(GestureHelper.class));
                return UnitResult.INSTANCE;
            default:
                throw new IllegalStateException("No options for kind " + kind);
        }
    }
}
