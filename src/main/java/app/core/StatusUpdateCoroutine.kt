/*
 * Implements one FlowCollector whose behaviour is fixed by an integer state chosen at
 * construction. States 0 to 4 act as flow operators: drop repeated values, drop values until a
 * predicate first fails, stop after 24 values, turn app items into icon-pack adaptive icons, and
 * emit in a captured context. Any other state treats each value as a StatusUpdate and drives a
 * status panel. The fields data, extra and downstream are reused, and their types depend on the
 * state, so each constructor must be paired with the state its casts expect or emit throws
 * ClassCastException.
 */
package app.core

import android.content.ComponentName
import android.graphics.drawable.AdaptiveIconDrawable
import android.os.SystemClock
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.ImageView
import android.widget.TextView

import dralalio.launcher.R

import com.airbnb.lottie.LottieAnimationView

import java.io.Serializable

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

import np.NPFog

class StatusUpdateCoroutine
    : FlowCollector<Any?> {

    @JvmField
    val state: Int
    // By state, data holds a FlagHolder (1), a CounterHolder (2), an IconPackMapping (3), a
    // CoroutineContext (4) or a StatusPanel (other states). Extra holds a LastValueHolder (0), a
    // SuspendPredicate (1), an IconPackSource (3), a fold result (4) or a TimestampHolder (other
    // states).
    @JvmField
    val data: Any?
    @JvmField
    val extra: Any?
    @JvmField
    val downstream: Any?

    constructor(collector: FlowCollector<Any?>,
                context: CoroutineContext) {

        state = 4
        this.data = context
        // Folds the context with countThreadContextElements, starting from 0; the result is handed
        // to emitUndispatched in state 4.
        this.extra = context.fold<Any?>(0, countThreadContextElements)
        // Wraps the collector in a suspend lambda because state 4 casts downstream to a function
        // type, not to a FlowCollector.
        val emitBlock: suspend (Any?) -> Unit = { collector.emit(it) }
        this.downstream = emitBlock
    }

    constructor(collector: FlowCollector<Any?>,
                iconMapping: IconPackMapping,
                iconSource: IconPackSource) {

        this.state = 3
        this.downstream = collector
        this.data = iconMapping
        this.extra = iconSource
    }

    // Puts the holder into data, which matches the holders that states 1 and 2 read from data.
    constructor( holder: Serializable,
                 collector: FlowCollector<Any?>,
                 extra: Any?,
                 state: Int) {

        this.state = state
        this.data = holder
        this.downstream = collector
        this.extra = extra
    }

    // Puts the holder into extra, which matches state 0 and the status states, where extra is read
    // as a holder.
    constructor( data: Any?,
                 holder: Serializable,
                 downstream: Any?, state: Int)  {

        this.state = state
        this.data = data
        this.extra = holder
        this.downstream = downstream
    }

    override suspend fun emit(value: Any?) {
        when (state) {
            0 -> {
                // pass a value on only when it differs from the previous one
                val lastValue = extra as LastValueHolder
                val previous = lastValue.value
                // The NoValue sentinel lets the first value through even if it is null. After
                // that, equality decides, so 1, 1, 2 emits 1 and 2.
                if (previous === NoValue || previous != value) {
                    lastValue.value = value
                    (downstream as FlowCollector<Any?>).emit(value)
                }
            }
            1 -> {
                // drop values until the predicate fails for the first time
                val matched = data as FlagHolder
                // Once the flag is set, later values skip the predicate entirely.
                if (matched.value) {
                    (downstream as FlowCollector<Any?>).emit(value)
                    return
                }
                // With the predicate x < 3, the input 1, 2, 5, 1 emits 5 and 1.
                if (!(extra as SuspendPredicate).test(value)) {
                    matched.value = true
                    (downstream as FlowCollector<Any?>).emit(value)
                }
            }
            2 -> {
                // stop the flow once 24 values have been passed on
                val counter = data as CounterHolder
                // Uses a pre-increment, so values 1 to 23 are emitted normally and the 24th goes
                // to emitAbort together with extra.
                val consumed = ++counter.value
                val collector = downstream as FlowCollector<Any?>
                if (consumed >= 24) {
                    emitAbort(collector, value, extra)
                } else {
                    collector.emit(value)
                }
            }
            3 -> {
                // emit the icon pack's adaptive icon for app items
                val item = value as LauncherItem
                val collector = downstream as FlowCollector<Any?>
                var drawable: AdaptiveIconDrawable? = null
                // Items that are not apps, and apps with no mapped drawable name, emit nothing, so
                // this state filters as well as maps.
                if (item is AppItem) {
                    val name: ComponentName = item.app.componentName
                    val drawableName = (data as IconPackMapping).drawableNameFor(name)
                    if (drawableName != null) {
                        val iconSource = extra as IconPackSource
                        // Loads the icon on the Default dispatcher, not on the collector's
                        // dispatcher.
                        val result = withContext(kotlinx.coroutines.Dispatchers.Default) {
                            iconSource.loadIcon(drawableName)
                        }
                        if (IconResults.isLoaded(result)) {
                            drawable = IconResults.drawable(result)
                        }
                    }
                }
                if (drawable != null) {
                    collector.emit(drawable)
                }
            }
            4 -> {
                // emit in the collector's context without dispatching
                emitUndispatched(data as CoroutineContext, value, extra,
                    downstream as suspend (Any?) -> Unit)
            }
            else -> handleState(value as StatusUpdate)
        }
    }

    suspend fun handleState(status: StatusUpdate) {

        // Loading writes this timestamp and Success reads it, so the 270 ms minimum is only
        // measured correctly when Loading comes first.
        val shownAt = extra as TimestampHolder
        val panel = data as StatusPanel

        when (status) {
            StatusLoading -> {
                (panel.progressAnimation as LottieAnimationView).animate().alpha(1.0F)
                    .setInterpolator(Interpolators.ENTER)
                    .setDuration(300L)
                (panel.progressAnimation as LottieAnimationView).playAnimation()
                shownAt.value = SystemClock.elapsedRealtime()
            }

            StatusSuccess -> {
                (panel.feedback as FeedbackPlayer).build(3, FeedbackAction(17))
                    .play(panel.rootView as View)
                panel.hideProgress()
                val progressTimer = panel.progressTimer
                // keep the progress visible for at least 270 ms
                delay(270L - (SystemClock.elapsedRealtime() - shownAt.value))
                val pager = panel.pager as StepPager
                pager.settle()
                pager.settle()
                val current = pager.selection.current
                val target = pager.steps.next(current, true)
                // When next returns -1 (no further step), mode 2 is passed instead of 1.
                pager.moveTo(target, if (target != -1) 1 else 2, true)
                panel.finish()
            }

            StatusOffline -> {
                panel.hideProgress()
                panel.revealStatus()
                panel.showStatus(R.drawable.ic_ip_act_no_internet_connection,
                    panel.context.getString(NPFog.d(2141457905)))
                (panel.connectivity as NetworkMonitor).awaitConnection()
                val animator: ViewPropertyAnimator = (panel.statusIcon as ImageView).animate()
                    .alpha(0.0F)
                val interpolator = Interpolators.EXIT
                // All three status views fade to transparent over 250 ms with the same EXIT
                // interpolator.
                animator.setInterpolator(interpolator).setDuration(250L)
                (panel.statusTitle as TextView).animate().alpha(0.0F).setInterpolator(interpolator)
                    .setDuration(250L)
                (panel.statusMessage as TextView).animate().alpha(0.0F).setInterpolator(interpolator)
                    .setDuration(250L)
                (panel.pager as StepPager).reset()
            }

            StatusFailed -> {
                panel.hideProgress()
                panel.revealStatus()
                panel.showStatus(R.drawable.ic_ip_act_alert,
                    panel.context.getString(NPFog.d(2141456925)))
            }

            is StatusError -> {
                panel.hideProgress()
                panel.revealStatus()
                panel.showStatus(R.drawable.ic_ip_act_alert,
                    describeError(status.error, null, 2).toString())
                reportError(status.error)
                // In the status states, downstream must be a WorkScope, and an error cancels it
                // after reporting.
                cancelScope(downstream as WorkScope, null)
            }
        }
    }
}
