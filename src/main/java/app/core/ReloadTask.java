/*
 * Builds one PackageUserKey per launcher activity that the wrapper lists, pairing the package name
 * with the profile's user serial. The whole set then goes to the change dispatcher: an AppListSync
 * gets reloadAll, and any other dispatcher is reached through dispatchChange. Either way the body
 * finishes with UnitResult.INSTANCE.
 */
package app.core;

import android.content.pm.LauncherActivityInfo;

import java.util.HashSet;

/**
 * Coroutine body that reloads the whole app list: every installed package of every profile is
 * dispatched as changed, so each one is synced again.
 */
public final class ReloadTask extends SuspendLambda implements TwoArgFunction {
    public final LauncherAppsWrapper wrapper;

    public ReloadTask(LauncherAppsWrapper wrapper, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.wrapper = wrapper;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object value) {
        return new ReloadTask(this.wrapper, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invoke runs a fresh copy made by create.
        return ((ReloadTask) create((kotlin.coroutines.Continuation) completion, scope)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecker.throwOnFailure(result);
        // A HashSet, so a package with several activities gives one key per profile, provided
        // PackageUserKey compares by value.
        HashSet keys = new HashSet();
        for (Object activity : this.wrapper.getAllActivities()) {
            LauncherActivityInfo info = (LauncherActivityInfo) activity;
            // The user serial, not the UserHandle, goes into the key, so each profile's copy of an
            // app stays a separate entry.
            long userSerial = this.wrapper.userRepository.serialOf(info.getUser());
            keys.add(new PackageUserKey(info.getComponentName().getPackageName(), userSerial));
        }
        Object sync = this.wrapper.dispatcher.changeDispatcher;
        if (sync instanceof AppListSync) {
            ((AppListSync) sync).reloadAll(keys);
            return UnitResult.INSTANCE;
        }
        // Kind 1 is the update path, which syncs each package in the set.
        this.wrapper.dispatchChange(1, keys);
        return UnitResult.INSTANCE;
    }
}
