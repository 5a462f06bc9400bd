/*
 * Continuation frame for a suspending call: on resume it stores the result in value, sets the top
 * bit of bitmask, and calls ToastUtils.execute again with itself.
 */
package app.core;

public final class DeferredValue extends Continuation {
	public int bitmask;
	public Object value;
	public PreferenceStore2 scheduler;
	@Override
	public final Object invokeSuspend(Object value) {
		this.value = value;
		bitmask |= -2147483648;
		return ToastUtils.execute(null, this);
	}
	public DeferredValue(kotlin.coroutines.Continuation continuation) {
		super(continuation);
	}
}
