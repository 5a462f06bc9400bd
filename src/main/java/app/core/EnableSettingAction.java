package app.core;

import dralalio.launcher.savesystem.Database;
import dralalio.launcher.savesystem.Database_Impl;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CopyableThreadContextElement;

/**
 * Two-argument functions picked by {@link #kind}: definitions of the dependency container, which
 * get the scope and the call-time parameters and build one instance, and the step that tells
 * whether a coroutine context holds an element that must be copied into a child context.
 */
public final class EnableSettingAction implements TwoArgFunction {

    public final int kind;

    public EnableSettingAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        switch (kind) {
            case 8: {
                // Fold step over a context's elements: true once any element is copyable.
                boolean found = (Boolean) first;
                return found || second instanceof CopyableThreadContextElement;
            }
            case 13: {
                KoinRegistry scope = (KoinRegistry) first;
                Parameters parameters = (Parameters) second;
                return new EntityStore((Database_Impl) scope.resolve(TypeKeys.of(Database.class), null, null));
            }
            default:
                throw new IllegalStateException("No function for kind " + kind);
        }
    }
}
