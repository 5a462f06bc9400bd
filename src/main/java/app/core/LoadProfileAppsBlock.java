package app.core;

import android.content.pm.PackageManager;

/** Suspend block: whether a package is installed and enabled. */
public final class LoadProfileAppsBlock extends SuspendLambda implements SuspendFunction2 {
    public final ManagedProfileController controller;
    public final String packageName;

    public LoadProfileAppsBlock(ManagedProfileController controller, String packageName, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.controller = controller;
        this.packageName = packageName;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object value) {
        return new LoadProfileAppsBlock(controller, packageName, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecker.throwOnFailure(result);
        try {
            return controller.context.getPackageManager().getApplicationInfo(packageName, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadProfileAppsBlock) create((kotlin.coroutines.Continuation) completion, scope)).invokeSuspend(UnitResult.INSTANCE);
    }
}
