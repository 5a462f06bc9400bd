/*
 * Wraps an ActionSource call as a no-argument function that always returns UnitResult.INSTANCE,
 * with textResId choosing the call.
 */
package app.core;

public final class ResourceTextAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    /**
     * Acts only as a selector: 1 calls getValue2, and 0 or any other value calls performAction.
     */
    public final int textResId;

    public final ActionSource source;

    public ResourceTextAction(ActionSource source, int textResId) {
        super(0);
        this.textResId = textResId;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (textResId) {
            default: {
                source.performAction();
                return UnitResult.INSTANCE;
            }
            case 0: {
                source.performAction();
                return UnitResult.INSTANCE;
            }
            case 1: {
                source.getValue2();
                return UnitResult.INSTANCE;
            }
        }
    }
}
