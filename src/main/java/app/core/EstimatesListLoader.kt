/*
 * Builds the current year's usage list. It starts with a screen-time estimate row and adds one row
 * per app, loaded on the IO scheduler. It ends with a notice dialog row and an event row.
 * onAttached must run before loadItems because it sets estimates.
 */
package app.core

import dralalio.launcher.R
import np.NPFog

class EstimatesListLoader(
    p: EditorScope,
    val estimatesProvider: EstimatesProvider,
    val dataSource: UsageTracker
) : ItemListViewModel(p, ScreenType.YEARLY_USAGE_STATS) {
	/**
	 * Set only in onAttached. Reading it earlier throws UninitializedPropertyAccessException.
	 */
	lateinit var estimates: EstimatesSection
	override val isCompact: Boolean
		get() = false

    public override suspend fun loadItems(): Any {
        val context = host

        val year = UsageRanges.currentYear()
        val range = UsageRanges.rangeFor(year)
		val items = ArrayList<Any>()

        // Throws ClassCastException unless dataSource is a DefaultUsageTracker.
        val screenTimeDuration =
            (dataSource as DefaultUsageTracker).fetchDuration(range)
        items.add(EstimateItem(
            monitorSubscription = (state as ScreenState).monitorSubscription,
            duration = screenTimeDuration.duration,
            description = context.getString(
                NPFog.d(2141456793),
                year.toString()
            )
        ))

        // Suspends until the per-app rows for the same range bounds are built on
        // IoScheduler.INSTANCE.
        val perApp = ContextSwitcher.withContext(
            IoScheduler.INSTANCE,
            ListLoaderBlock(estimates, range.start, range.end, null)
        )
        for (app in perApp) {
            items.add(AppUsageItem(app)
            )
        }

        // The summary covers the same yearly range as the rows above.
        val summary = estimates.summarize(range)
        items.add(ListItem(action = DialogAction(
            message = context.getString(R.string.estimates_notice, summary),
            requestCode = 10
        )))
        items.add(ListItem(action = EventAction(28)))

        return ItemListModel(items = items, hasMore = ContextHolder.DEFAULT)
    }

    public override fun onAttached() {
        super.onAttached()
        this.estimates = this@EstimatesListLoader.estimatesProvider.get()
    }
}
