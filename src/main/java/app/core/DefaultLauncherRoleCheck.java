/*
 * Coroutine step that asks the system role service whether the app can request a role it does not
 * yet hold, returning the request intent in that case and null otherwise.
 */
package app.core;

import android.app.role.RoleManager;

public final class DefaultLauncherRoleCheck extends SuspendLambda implements TwoArgFunction {
	public final DefaultLauncherManager host;

	public DefaultLauncherRoleCheck(DefaultLauncherManager manager, kotlin.coroutines.Continuation completion) {
		super(2, completion);
		this.host = manager;
	}

	@Override
	public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object obj) {
		return new DefaultLauncherRoleCheck(this.host, completion);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// Each call builds a fresh instance through create with the new continuation and runs its
		// body at once.
		return ((DefaultLauncherRoleCheck) create((kotlin.coroutines.Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj))
				.invokeSuspend(UnitResult.value);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		ResultChecker.checkResult(obj);
		Object systemService = this.host.context.getSystemService("role");
		RoleManager asRoleManager = ApiCompat.asRoleManager(systemService);
		// A null is returned when the service is absent, the role is unavailable, or the app
		// already holds it.
		if (asRoleManager != null && ApiCompat.isAvailableRole(asRoleManager) && !ApiCompat.isHoldRole(asRoleManager)) {
			return ApiCompat.createRequestRoleIntent(asRoleManager);
		}
		return null;
	}
}
