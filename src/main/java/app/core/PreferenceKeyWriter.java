/*
 * Two-argument suspend lambda that writes a captured key into a PreferenceEditor under
 * AnalyticsEvents.PREFERENCE_KEY. create binds the editor to a fresh copy that keeps the same key,
 * and invoke runs that copy's body straight away.
 */
package app.core;

public final class PreferenceKeyWriter extends SuspendLambda implements BinaryFunction {
    public final String key;
    public Object editor;

    public PreferenceKeyWriter(String key, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.key = key;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation, Object editor) {
        PreferenceKeyWriter writer = new PreferenceKeyWriter(this.key, continuation);
        writer.editor = editor;
        return writer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result holds a failure, so the write happens only after a
        // successful resume.
        ResultChecker.throwOnFailure(result);
        ((PreferenceEditor)this.editor).set(AnalyticsEvents.PREFERENCE_KEY, this.key);
        return UnitResult.INSTANCE;
    }

    @Override
    public final Object invoke(Object editor, Object continuation) {
        PreferenceKeyWriter writer = (PreferenceKeyWriter)this.create(((kotlin.coroutines.Continuation)continuation), ((PreferenceEditor)editor));
        UnitResult unit = UnitResult.INSTANCE;
        // The value from invokeSuspend is dropped; Unit is returned either way.
        writer.invokeSuspend(unit);
        return unit;
    }
}
