/*
 * Coroutine body that loads the label of the controller's current request. A ShortcutItem is
 * resolved through the apps source by component and user, and a DatabaseShortcutItem is read from
 * the shortcut table. Any other request type throws SwitchCaseException.
 */
package app.core;

import android.content.pm.LauncherActivityInfo;

import dralalio.launcher.savesystem.Database;
import dralalio.launcher.util.SwitchCaseException;

public final class ShortcutLabelLoader extends SuspendLambda implements Function2 {
    public final ShortcutController host;

    public ShortcutLabelLoader(ShortcutController host, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.host = host;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation, Object obj) {
        return new ShortcutLabelLoader(this.host, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is the scope and the second the continuation. create ignores the
        // scope, so each call runs a fresh instance from the start with the unit value.
        return ((ShortcutLabelLoader) create((kotlin.coroutines.Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String charSequence;
        ResultChecker.throwOnFailure(obj);
        ShortcutController shortcutController = this.host;
        AbstractIconItem iconRequest = shortcutController.request;
        if (iconRequest instanceof ShortcutItem) {
            ShortcutItem appItem = (ShortcutItem) iconRequest;
            ActivityQuery activityQuery = new ActivityQuery(appItem.packageInfo.component, appItem.key.user);
            ModelType24 appsSource = (ModelType24) shortcutController.apps;
            LauncherActivityInfo findActivity = ((LauncherAppsWrapper) appsSource).findActivity(activityQuery);
            // A missing activity or a null label gives an empty string rather than null.
            CharSequence label = findActivity != null ? findActivity.getLabel() : null;
            charSequence = label != null ? label.toString() : null;
            return charSequence == null ? "" : charSequence;
        }
        if (!(iconRequest instanceof DatabaseShortcutItem)) {
            throw new SwitchCaseException(iconRequest.toString());
        }
        // Intent shortcuts read their stored row by key, and a missing row throws
        // IllegalStateException. A non-null originalLabel takes precedence over label.
        ShortcutEntity findByKey = ((Database) shortcutController.database).shortcutDao().findEntry(iconRequest.itemKey.value);
        if (findByKey == null) {
            throw new IllegalStateException("Shortcut entity null");
        }
        String str = findByKey.originalLabel;
        // If both stored labels are null, this branch returns null, unlike the activity branch.
        if (str == null) {
            str = findByKey.label;
        }
        return str;
    }
}
