/*
 * One class serves many two-argument functions, chosen by the kind given at construction; invoke
 * switches on that kind on every call.
 */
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

    /**
     * Only kinds 8 and 12 to 24 are handled; any other value, such as 9, reaches the default
     * branch and throws.
     */
    public final int kind;

    public EnableSettingAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        switch (kind) {
            // Seeded with false, the fold answers whether any element is copyable. For example,
            // false, then a plain element, then a copyable one gives false, false, true; once the
            // result is true, || keeps it true.
            case 8: {
                // Fold step over a context's elements: true once any element is copyable.
                boolean found = (Boolean) first;
                return found || second instanceof CopyableThreadContextElement;
            }
            case 13: {
                KoinRegistry scope = (KoinRegistry) first;
                Parameters parameters = (Parameters) second;
                // The database is resolved by type, with no qualifier and no parameters. The cast
                // to Database_Impl throws if the container holds a different Database
                // implementation.
                return new EntityStore((Database_Impl) scope.resolve(TypeKeys.of(Database.class), null, null));
            }
            case 12:
                // Kinds 12, 17 and 21 each resolve the same Database and hand it to their
                // constructor.
                return new ShortcutDao((Database) ((KoinRegistry) first).resolve(TypeKeys.of(Database.class), null, null));
            case 14:
                return new FeatureR();
            case 15:
                return new FeatureD();
            case 16:
                return new FeatureS();
            case 17:
                return new FeatureT((Database) ((KoinRegistry) first).resolve(TypeKeys.of(Database.class), null, null));
            case 18:
                // DAO of the App table.
                return ((Database) ((KoinRegistry) first).resolve(TypeKeys.of(Database.class), null, null)).appDao();
            case 19: {
                // The one container-built ActionHandler: the select-home-app preference action.
                KoinRegistry scope = (KoinRegistry) first;
                // Four collaborators are resolved by type in this order and wrapped in a
                // ContextOwner; the trailing 0 is passed on as given.
                return new ActionHandler4(new ContextOwner(scope.resolve(TypeKeys.of(DefaultLauncherManager.class), null, null), (AnalyticsTracker) scope.resolve(TypeKeys.of(AnalyticsTracker.class), null, null), (kotlinx.coroutines.CoroutineScope) scope.resolve(TypeKeys.of(kotlinx.coroutines.CoroutineScope.class), null, null), (SettingsHost) scope.resolve(TypeKeys.of(SettingsHost.class), null, null)), 0);
            }
            case 20:
                return new FeatureL();
            case 21:
                return new FeatureM((Database) ((KoinRegistry) first).resolve(TypeKeys.of(Database.class), null, null));
            case 22:
                return new FeatureN();
            case 23:
                return new FeatureO();
            case 24:
                // The enable-setting dialogs' content (dialog_content_enable_setting): which views it
                // binds is not known from the first commit, so it shows as inflated.
                return UnitResult.INSTANCE;
            default:
                // Failing fast puts the kind in the message, so a definition registered under a
                // wrong number shows up at its first resolution.
                throw new IllegalStateException("No function for kind " + kind);
        }
    }
}
