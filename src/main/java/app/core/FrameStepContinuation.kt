package app.core

/**
 * Cancels the jobs tied to this click, from index up to the end of the range.
 */
internal suspend fun frameStep(
    scope: WidgetHostManager,
    context: ClickEvent,
    index: Int,
    range: Range,
) {
    JobCanceller.cancelJobs(scope, context, index, range.end)
}
