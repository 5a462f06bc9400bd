/*
 * One class holding many definition-option callbacks, chosen by kind. apply receives a Binding.
 * For kinds 5, 6, 7, 14, 18, 20 and 22 it replaces the binding's keys with the old keys plus extra
 * class keys, so the container can resolve the same instance under those types. The other listed
 * kinds leave the binding unchanged. Every handled kind returns UnitResult.INSTANCE, and an
 * unlisted kind throws, so kind must match a case.
 */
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
        // The cast comes first, so an argument that is not a Binding throws ClassCastException
        // even for the kinds that change nothing.
        Binding binding = (Binding) obj;
        switch (kind) {
            case 0:
                // The analytics handler's definition has no class yet; nothing looks it up under another type.
                return UnitResult.INSTANCE;
            case 1:
                // The config holder implements no interface; it is looked up only under its own class.
                return UnitResult.INSTANCE;
            case 2:
                // The host context is looked up only as HostContext3, its binding key.
                return UnitResult.INSTANCE;
            case 3:
                // The similar-apps repository implements no interface; it is looked up only under its own class.
                return UnitResult.INSTANCE;
            case 4:
                // The icon pack source implements no interface; it is looked up only under its own class.
                return UnitResult.INSTANCE;
            case 5:
                // The widget repository's definition builds the LaunchController, which is also looked up by its class.
                binding.keys = CollectionUtils4.plus((Collection) binding.keys, TypeKeys.of(LaunchController.class));
                return UnitResult.INSTANCE;
            case 6:
                // The theme controller is also looked up as the ThemeSource it implements.
                binding.keys = CollectionUtils4.plus((Collection) binding.keys, TypeKeys.of(ThemeSource.class));
                return UnitResult.INSTANCE;
            case 7:
                // The icon shape paths are also looked up as the ShapeProvider.
                binding.keys = CollectionUtils4.plus((Collection) binding.keys, TypeKeys.of(ShapeProvider.class));
                return UnitResult.INSTANCE;
            case 8:
                // The page controller implements no interface; it is looked up only under its own class.
                return UnitResult.INSTANCE;
            case 9:
                // The voting store implements no interface; it is looked up only under its own class.
                return UnitResult.INSTANCE;
            case 10:
                // Nothing looks up the flag controller as the FlagHolder it implements.
                return UnitResult.INSTANCE;
            case 11:
                // The locale helper's definition has no class yet; nothing looks it up under another type.
                return UnitResult.INSTANCE;
            case 12:
                // The indexed handler implements no interface; it is looked up only under its own class.
                return UnitResult.INSTANCE;
            case 13:
                // The push token manager is looked up only as PushTokenRepository, its binding key.
                return UnitResult.INSTANCE;
            case 14:
                // The observer source is also looked up as the ItemSource it implements.
                binding.keys = CollectionUtils4.plus((Collection) binding.keys, TypeKeys.of(ItemSource.class));
                return UnitResult.INSTANCE;
            case 15:
                // The overlay controller implements no interface; it is looked up only under its own class.
                return UnitResult.INSTANCE;
            case 16:
                // The shortcut controller implements no interface; it is looked up only under its own class.
                return UnitResult.INSTANCE;
            case 17:
                // The keyboard controller's definition has no class yet; nothing looks it up under another type.
                return UnitResult.INSTANCE;
            case 18:
                // The icon provider is also looked up as the Messenger.
                binding.keys = CollectionUtils4.plus((Collection) binding.keys, TypeKeys.of(Messenger.class));
                return UnitResult.INSTANCE;
            case 19:
                // Nothing looks up the wallpaper controller as the SheetObserver it implements.
                return UnitResult.INSTANCE;
            case 20:
                // The icon size settings are also looked up as the GestureHelper they implement.
                binding.keys = CollectionUtils4.plus((Collection) binding.keys, TypeKeys.of(GestureHelper.class));
                return UnitResult.INSTANCE;
            case 21:
                // The clock helper's definition has no class yet; nothing looks it up under another type.
                return UnitResult.INSTANCE;
            case 22:
                // The settings repository is also looked up as the Emitter and IconCache2 it implements.
                binding.keys = CollectionUtils4.plus((Collection) binding.keys, TypeKeys.of(Emitter.class));
                binding.keys = CollectionUtils4.plus((Collection) binding.keys, TypeKeys.of(IconCache2.class));
                return UnitResult.INSTANCE;
            case 23:
                // The theme repository implements no interface; it is looked up only under its own class.
                return UnitResult.INSTANCE;
            case 24:
                // The icon repository implements no interface; it is looked up only under its own class.
                return UnitResult.INSTANCE;
            default:
                // Kinds outside 0 to 24 fail here with the kind in the message, so a mis-numbered
                // definition shows up when its options run instead of silently lacking keys.
                throw new IllegalStateException("No options for kind " + kind);
        }
    }
}
