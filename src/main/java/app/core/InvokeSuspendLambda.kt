/*
 * Loads this ListSource after casting input to Context2, which throws ClassCastException on
 * mismatch.
 */
package app.core

internal suspend fun ListSource.invokeSuspendLambda(input: Any, context: LoadRequest) {
    this.load(input as Context2, context)
}
