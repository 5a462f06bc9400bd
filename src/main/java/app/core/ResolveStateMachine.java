/*
 * Continuation object for the suspending resolvePackageIcon call of ShortcutIconResolver; its
 * mutable fields are read and written by that resolver.
 */
package app.core;

public final class ResolveStateMachine extends Continuation {
    public kotlin.jvm.functions.Function1 params;
    public boolean flag;
    public int index;
    public Object target;
    public Object result;
    public int state;
    public String name;
    public final ShortcutIconResolver resolver;

    public ResolveStateMachine(ShortcutIconResolver shortcutIconResolver, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.resolver = shortcutIconResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The resumed value is stored and the top bit of state is set. resolvePackageIcon is then
        // re-entered with null, zero and false placeholders plus this object.
        this.state |= Integer.MIN_VALUE;
        return this.resolver.resolvePackageIcon(null, null, 0, null, false, this);
    }
}
