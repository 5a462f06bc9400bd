/*
 * Coroutine block bound to one search controller; copy gives each new completion its own block
 * with the same controller.
 */
package app.core;

/** Runs the search tip action. */
public final class SearchActionBlock extends ScopeBlock {
    public final SearchController controller;

    public SearchActionBlock(SearchController controller, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.controller = controller;
    }

    @Override
    public ScopeBlock copy(kotlin.coroutines.Continuation completion) {
        return new SearchActionBlock(controller, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed prior result is rethrown here; otherwise the block finishes with unit.
        ResultChecker.throwOnFailure(result);

        return UnitResult.INSTANCE;
    }
}
