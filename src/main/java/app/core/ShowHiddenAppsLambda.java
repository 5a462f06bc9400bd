/*
 * Coroutine body that switches a BulkIconEditViewModel into the fallback-apps display and then
 * asks it to show hidden apps. create rebuilds the lambda around the same view model, and invoke
 * runs it once, returning unit.
 */
package app.core;

public final class ShowHiddenAppsLambda extends SuspendLambda implements Function2 {
	public final BulkIconEditViewModel owner;

	public ShowHiddenAppsLambda(BulkIconEditViewModel viewModel, kotlin.coroutines.Continuation continuation) {
		super(2, continuation);
		this.owner = viewModel;
	}

	@Override
	public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation, Object value) {
		return new ShowHiddenAppsLambda(this.owner, continuation);
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		return ((ShowHiddenAppsLambda)create((kotlin.coroutines.Continuation)completion, (kotlinx.coroutines.CoroutineScope)scope)).invokeSuspend(UnitResult.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// A failed result is rethrown here, before the view model is touched.
		ResultChecker.throwOnFailure(result);
		BulkIconEditViewModel viewModel = this.owner;
		// The mode is assigned first, so it is already FALLBACK_APPS when showHiddenApps runs.
		viewModel.displayMode = BulkIconEditViewModel.DisplayMode.FALLBACK_APPS;
		viewModel.showHiddenApps();
		return UnitResult.INSTANCE;
	}
}
