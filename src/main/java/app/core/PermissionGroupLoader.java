/*
 * Runs as a coroutine body that loads a permission group's display label and icon by name from the
 * package manager. The flag 128 is PackageManager.GET_META_DATA. An unknown group name yields a
 * null icon with the label "???". invoke builds a fresh instance for the given continuation and
 * runs its body at once.
 */
package app.core;

import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

public final class PermissionGroupLoader extends SuspendLambda implements TwoArgFunction {
    public final PackageInfoSource packages;
    public final String groupName;

    public PermissionGroupLoader(PackageInfoSource packages, String groupName, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.packages = packages;
        this.groupName = groupName;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object obj) {
        return new PermissionGroupLoader(this.packages, this.groupName, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        PackageInfoSource packages = this.packages;
        // A failed prior result is rethrown here, before any package lookup.
        ResultChecker.throwIfFailure(result);
        PackageItemInfo permissionGroupInfo;
        try {
            permissionGroupInfo = packages.packageManager.getPermissionGroupInfo(this.groupName, 128);
        } catch (PackageManager.NameNotFoundException e) {
            return new IconLabel(null, "???");
        }
        CharSequence label = permissionGroupInfo.loadLabel(packages.packageManager);
        Drawable icon = permissionGroupInfo.loadIcon(packages.packageManager);
        return new IconLabel(icon, label);
    }

    @Override // app.core.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        // Each invocation runs on a new copy bound to its own continuation, with the unit result
        // as the starting value.
        return ((PermissionGroupLoader) create((kotlin.coroutines.Continuation) obj2, scope)).invokeSuspend(UnitResult.INSTANCE);
    }
}
