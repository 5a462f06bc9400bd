package app.core;

/**
 * Key under which the dependency container hands out the coroutine scope of the job current when
 * the binding was made; no caller uses a member of it.
 */
public interface JobScope {
}
