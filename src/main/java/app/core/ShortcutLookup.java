/*
 * Coroutine body that looks up a single shortcut by name for the package and user held in a
 * ProfileQuery and returns its title, or null when nothing matches. invoke creates a fresh
 * instance bound to the given continuation and starts it at once with the unit value.
 */
package app.core;

import android.os.UserHandle;

import java.util.Collections;
import java.util.List;

public final class ShortcutLookup extends SuspendLambda implements TwoArgFunction
{
    public final ShortcutCoordinator context;
    public final String name;
    public final ProfileQuery user;

    public ShortcutLookup(ShortcutCoordinator context, ProfileQuery user, String name, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.user = user;
        this.name = name;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation, Object obj) {
        return new ShortcutLookup(this.context, this.user, this.name, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object shortcutInfo;

        ResultChecker.throwIfFailed(obj);

        LauncherAppsWrapper shortcuts = (LauncherAppsWrapper) context.getShortcutOps();

        NotificationInfo shortcutHolder = null;

        UserHandle handle = this.user.user;

        // Without a user handle no query is made and the result stays null; otherwise the name is
        // wrapped as a one-item list, queried with the value 8 as the final argument, and only the
        // first match, if any, is used.
        if (handle != null) {
            List singletonList = Collections.singletonList(name);
            shortcutHolder = (NotificationInfo) CollectionUtils4.firstOrNull(LauncherAppsWrapper.queryShortcuts(shortcuts, shortcuts.batchSize, this.user.packageName, handle, singletonList, 8));
        }

        if (shortcutHolder != null) {
            shortcutInfo = shortcutHolder.getTitle();
        }
        else {
            shortcutInfo = null;
        }

        return shortcutInfo;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShortcutLookup)create((kotlin.coroutines.Continuation)obj2, obj)).invokeSuspend(UnitResult.VALUE);
    }
}
