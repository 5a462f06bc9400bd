/*
 * Continuation frame for DockRepository.loadDock: on resume it stores the result, sets the sign
 * bit of index, and re-enters loadDock with itself.
 */
package app.core;

public final class SuspendingContinuation3 extends Continuation {
    public int index;
    public Object result;
    public int state;
    public final DockRepository repository;

    public SuspendingContinuation3(DockRepository dockRepository, Continuation continuation) {
        super(continuation);
        this.repository = dockRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.index |= Integer.MIN_VALUE;
        return this.repository.loadDock(this);
    }
}
