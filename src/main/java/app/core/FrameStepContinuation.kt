/*
 * Forwards to JobCanceller.cancelJobs, passing the IntRef's current element as a plain Int.
 */
package app.core

internal suspend fun frameStep(
    scope: WidgetRepository,
    context: ClickEvent,
    index: Int,
    range: kotlin.jvm.internal.Ref.IntRef,
) {
    JobCanceller.cancelJobs(scope, context, index, range.element)
}
