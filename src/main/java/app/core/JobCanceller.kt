/*
 * Gathers unrelated helpers in one object: coroutine scope creation, inspection and cancellation,
 * turning an update-info task into a suspending call, RecyclerView scrollbar metrics, duration
 * text, a sorted-key search, tree flattening and small argument checks. The scope helpers build on
 * one another: createNamedScope goes through withDefaultContext, current delegates to
 * createDefaultContext, and runInScope hands its block to applySuspendBlock. The three
 * RecyclerView metrics share one empty guard. They also share one average item size: measured
 * pixels from the first view's start to the last view's end, divided by the count of positions
 * between them.
 */
package app.core

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.View
import dralalio.launcher.R
import java.security.NoSuchAlgorithmException
import java.security.cert.X509Certificate
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.roundToInt
import kotlinx.coroutines.suspendCancellableCoroutine

object JobCanceller {

    val EMPTY = Placeholder8(null, null, null)
    /**
     * Mutable and null until assigned.
     */
    var sharedInstance: Placeholder8? = null

    @Throws(NoSuchAlgorithmException::class)
    fun certificatePin(certificate: java.security.cert.X509Certificate): String {
        // The parameter is already typed X509Certificate, so this branch cannot be reached from
        // Kotlin callers.
        if (!(certificate is java.security.cert.X509Certificate)) {
            throw IllegalArgumentException("Certificate pinning requires X509 certificates")
        }
        // The pin is the SHA-256 of the encoded public key, Base64 encoded and prefixed with
        // "sha256/", so it depends on the key alone and not on the rest of the certificate.
        val pincode = okio.ByteString
            .of(*certificate.publicKey.encoded)
            .sha256()
            .base64()
        return "sha256/$pincode"
    }

    @JvmStatic
    fun withDefaultContext(context: kotlin.coroutines.CoroutineContext): SortScope {
        // A context that already holds a Job is used unchanged; otherwise
        // ShapeFactory.createDefault() is added to it first.
        val scopeContext: kotlin.coroutines.CoroutineContext =
            if (context[kotlinx.coroutines.Job] == null) {
                val defaultDispatcher: kotlin.coroutines.CoroutineContext = ShapeFactory.createDefault()
                context + defaultDispatcher
            } else context
        return SortScope(scopeContext)
    }

    /**
     * Depth-first and left to right, so leaves are appended in tree order; a ContainerNode yields
     * its head before its tail, and an EmptyNode or any unlisted node type adds nothing.
     */
    fun collectLeaves(items: ItemList, node: Node) {
        if (node is LeafNode) {
            items.add(node.item)
            return
        }
        if (node is GroupNode) {
            for (child in node.children) collectLeaves(items, child as Node)
        } else if (node is EmptyNode) {
            // nothing to collect
        } else if (node is WrapperNode) {
            collectLeaves(items, node.inner)
        } else if (node is ContainerNode) {
            collectLeaves(items, node.head)
            for (child in node.tail) collectLeaves(items, child as Node)
        } else if (node is TryNode) {
            val group = node.body
            collectLeaves(items, group)
        }
    }

    // Index of the key i + 1, or the position where it would be inserted.
    fun binarySearchKey(sortedKeys: SortedKeys, i: Int): Int {
        var j = sortedKeys.values.size
        var k = -1

        var n = 0
        var m = j - 1
        while (true) {
            if (n > m) {
                k = -n - 1
                break
            }
            // Midpoint by unsigned shift. Example with keys [2, 5, 9] and i = 5, so the target is
            // 6: j = 1 gives 5 < 6 and n = 2; j = 2 gives 9 > 6 and m = 1; now n > m, k = -3, and
            // k.inv() returns 2.
            j = (m + n) ushr 1
            k = sortedKeys.keys[j]

            if (k < i + 1) {
                n = j + 1
                continue
            }
            if (k > i + 1) {
                m = j - 1
                continue
            }

            k = j
            break
        }

        // A hit leaves k at the index, which is non-negative; a miss leaves -(insertion point) -
        // 1, which inv turns back into the insertion point.
        if (k >= 0) {
            j = k
        } else {
            j = k.inv()
        }
        return j
    }

    @JvmStatic
    fun formatDuration(duration: Long, resources: Resources, approximate: Boolean, roundSignificant: Boolean): String {
        var hours = DurationUtil.convert(duration, kotlin.time.DurationUnit.HOURS).toInt()
        // Rounds to one significant digit. For 347 hours, dimension stops at 100 and 3.47 rounds
        // to 3, giving 300; for 15 hours, 1.5 rounds to 2, giving 20. Values under 10 stay exact.
        if (roundSignificant && hours >= 10) {
            var dimension = 10
            while (dimension * 10 <= hours) {
                dimension *= 10
            }
            hours = (hours.toFloat() / dimension).roundToInt() * dimension
        }

        val str: String
        // Only under one hour are minutes shown, taken modulo 60; rounded hours are at least 10,
        // so they never land here.
        if (hours == 0) {
            val minutes = DurationUtil.convert(duration, kotlin.time.DurationUnit.MINUTES).toInt() % 60
            str = resources.getQuantityString(R.plurals.duration_minutes_shortest, minutes, minutes)
        } else {
            str = resources.getQuantityString(R.plurals.duration_hours_shortest, hours, hours)
        }
        // Approximate text wraps the plural string in the approximated_number format.
        if (!approximate) return str
        return resources.getString(R.string.approximated_number, str)
    }

    fun isScopeActive(scope: CoroutineScope2): Boolean {
        val element = scope.coroutineContext[kotlinx.coroutines.Job]
        val job = element as kotlinx.coroutines.Job?
        return if (job != null) {
            job.isActive
        } else {
            true
        }
    }

    @JvmStatic
    fun putSettingsFragmentArgs(intent: Intent, key: String) {
        // The key goes in twice: as a plain extra, and inside the bundle stored under the
        // show_fragment_args extra.
        Bundle().apply {
            putString(":settings:fragment_args_key", key)
            intent.putExtra(":settings:fragment_args_key", key)
            intent.putExtra(":settings:show_fragment_args", this)
        }
    }

    fun createDefaultContext(): SortScope {
        // Each call builds a new SupervisorJob, so every returned scope is an independent root; a
        // failing child does not cancel its siblings.
        return SortScope(
            kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.Main
        )
    }

    /** The scope new registrations hang under: a root supervisor scope on the main thread. */
    @JvmStatic
    fun current(): SortScope = createDefaultContext()

    fun createNamedScope(name: String, listener: CreditsClickListener): NamedScope {
        val scope = withDefaultContext(
            ContextFactory.combine(ScopeDispatcher.instance, ContextFactory.defaultValue())
        )
        return NamedScope(name, listener, scope)
    }

    suspend fun requestWithDefaults(
        state: FavoritesState,
        event: ClickEvent,
        width: Int? = null,
        height: Int? = null,
        paddingTop: Int? = null,
        maxWidth: Int? = null,
    ): Any? {
        // The state must be a WidgetHostManager, or the cast throws ClassCastException.
        val manager = state as WidgetHostManager
        val block = LayoutSizeModifier(event, width, height, paddingTop, maxWidth, manager)
        return manager.runner.runAsync(18, block)
    }

    suspend fun requestUpdateInfo(holder: AppContextHolder): Any? {
        val packageName: String = holder.context.packageName
        val logger = InstallerHolder.logger
        val installer = holder.installer
        val client = installer.client
        val task: UpdateTask<*>
        // With no client, a failed task carrying InstallException(-9) is built at once; the error
        // line is written only when the PlayCore tag is loggable at level 6, which is Log.ERROR.
        if (client == null) {
            val args = arrayOf<Any?>(-9)
            if (Log.isLoggable("PlayCore", 6)) {
                Logger3.logWithTag(logger.tag, "onError(%d)", args)
            }
            task = ArgChecks.failedTask(InstallException(-9))
        } else {
            logger.log("requestUpdateInfo(%s)", packageName)
            val source = UpdateTaskSource<Any?>()
            val request = ResultRunnable(installer, source, packageName, source)
            // The request is posted to the client's handler, so the work runs on that handler's
            // thread, and the result arrives through source.task.
            val clientRequest = ResultRunnable(client, source, source, request)
            client.getHandler().post(clientRequest)
            task = source.task
        }
        // An unfinished task resumes the coroutine from listeners on the main executor; a finished
        // one resumes at once with its result, or rethrows its exception. The cancellation handler
        // is empty, so cancelling the caller leaves the task running.
        return suspendCancellableCoroutine<Any?> { continuation ->
            continuation.invokeOnCancellation { }
            if (!task.isComplete) {
                val executor = MainExecutors.instance
                task.addOnSuccessListener(executor) { result: Any? -> continuation.resume(result) }
                task.addOnFailureListener(executor, ErrorForwarder(continuation, 0))
            } else if (task.isSuccessful) {
                continuation.resume(task.result)
            } else {
                continuation.resumeWithException(task.exception!!)
            }
        }
    }

    /** Runs block in a child scope of the caller, as coroutineScope does, and returns its result. */
    suspend fun runInScope(block: SuspendBlock): Any? = kotlinx.coroutines.coroutineScope {
        // The receiver handed to the block is the child scope created by coroutineScope.
        kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { applySuspendBlock(it, this, block) }
    }

    fun mergeMaps(target: Any?, source: Any?): FrozenMap<Any?, Any?> {
        var result = target as FrozenMap<Any?, Any?>
        val map = source as FrozenMap<Any?, Any?>

        // An empty source leaves the target untouched and returns it as is.
        if (!map.isEmpty()) {
            // A target not flagged shared is replaced: an empty one by a fresh FrozenMap, any
            // other by a FrozenMap built from it with shared set.
            if (!result.shared) {
                result = if (result.isEmpty()) FrozenMap() else {
                    FrozenMap(result).apply {
                        shared = true
                    }
                }
            }
            result.freeze()
            if (!map.isEmpty()) result.putAll(map)
        }
        return result
    }

    fun requireNonNegative(name: String, value: Int) {
        if (value < 0) {
            throw IllegalArgumentException("$name cannot be negative but was: $value")
        }
    }

    fun computeItemSpan(layoutInfo: androidx.recyclerview.widget.RecyclerView.State, orientation: androidx.recyclerview.widget.OrientationHelper, firstView: View?, lastView: View?, layoutManager: androidx.recyclerview.widget.RecyclerView.LayoutManager, useMeasurement: Boolean): Int {
        // Returns 0 when nothing is laid out or either edge view is null.
        return if (layoutManager.getChildCount() == 0 || layoutInfo.itemCount == 0 || firstView == null || lastView == null) {
            0
        } else if (!useMeasurement) {
            // Without measurement the span counts positions inclusively: views at positions 3 and
            // 7 give 5.
            Math.abs(layoutManager.getPosition(firstView) - layoutManager.getPosition(lastView)) + 1
        } else {
            val i = orientation.getDecoratedEnd(lastView) - orientation.getDecoratedStart(firstView)
            // Measured span is the pixel distance from the first view's decorated start to the
            // last view's decorated end, capped at getEndAfterPadding().
            Math.min(orientation.getEndAfterPadding(), i)
        }
    }

    @JvmStatic
    fun cancelScope(scope: CoroutineScope2, e: CancellationException) {
        val job = scope.coroutineContext[kotlinx.coroutines.Job] as kotlinx.coroutines.Job?
        if (job == null) {
            // A scope without a Job has nothing to cancel, so this fails fast rather than doing
            // nothing.
            throw IllegalStateException("Scope cannot be cancelled because it does not have a job: $scope".toString())
        } else {
            job.cancel(e)
        }
    }

    /**
     * Starts block with the receiver without dispatching. A suspended block resumes later through
     * completion and COROUTINE_SUSPENDED is returned; a failed block's exception is rethrown to the
     * caller rather than returned.
     */
    fun applySuspendBlock(completion: Continuation<Any?>, receiver: Any?, block: SuspendBlock): Any? {
        ResultChecker.checkArity(2, block)
        @Suppress("UNCHECKED_CAST")
        return (block as suspend Any?.() -> Any?).startCoroutineUninterceptedOrReturn(receiver, completion)
    }

    @JvmStatic
    fun equalsNullSafe(first: Any?, second: Any?): Boolean {
        // The same reference, including two nulls, counts as equal; otherwise a null first
        // argument is unequal, and equals decides the rest.
        if (first !== second) {
            return first != null && first.equals(second)
        }
        return true
    }

    fun addModulo(value: Int, delta: Int, modulus: Int): Int {
        // Kotlin's % keeps the sign of the dividend, so a negative sum is shifted into range:
        // value 2, delta -5 and modulus 4 give -3, then 1.
        val sum = (value + delta) % modulus
        return if (sum < 0) sum + modulus else sum
    }

    fun matchesSignature(signature: String, text: String): Boolean {

        if (signature == text) {
            return true
        }
        if (signature.isEmpty()) {
            return false
        }
        var depth = 0
        var i = 0
        // Tracks parenthesis depth; the group opened by the leading '(' must close exactly at the
        // last character, so "(a)(b)" fails at the first ')'.
        for (ch in signature) {
            // signature must start with an opening parenthesis
            if ((i++ == 0) && (ch != '(')) return false
            when (ch) {
                '(' -> depth = depth.inc()
                ')' -> {
                    depth = depth.dec()
                    if ((depth == 0) && (i != signature.length)) return false
                }
            }
        }

        // Unbalanced input is rejected; otherwise the outer parentheses are stripped, and the
        // normalized inside is compared with text.
        return if (depth == 0) InitialLetterUtil.normalize(signature.substring(1, signature.length - 1)).toString() == text else false
    }

    fun computeScrollAmount(layoutInfo: androidx.recyclerview.widget.RecyclerView.State, orientation: androidx.recyclerview.widget.OrientationHelper, firstView: View?, lastView: View?, layoutManager: androidx.recyclerview.widget.RecyclerView.LayoutManager, useMeasurement: Boolean, reversed: Boolean): Int {
        if (layoutManager.getChildCount() == 0 || layoutInfo.itemCount == 0 || firstView == null || lastView == null) {
            return 0
        }
        val min = Math.min(layoutManager.getPosition(firstView), layoutManager.getPosition(lastView))
        val max = Math.max(layoutManager.getPosition(firstView), layoutManager.getPosition(lastView))
        // Counts items hidden before the first visible one, or after the last visible one when
        // reversed; for itemCount 100 and a maximum position of 40, reversed gives 59.
        var of = if (reversed) {
            Math.max(0, layoutInfo.itemCount - max - 1)
        } else {
            Math.max(0, min)
        }
        if (!useMeasurement) {
            return of
        }
        // Hidden items times the average item size, plus how far the first view's start sits above
        // the padded start. Ten hidden items averaging 100 px, with the first view starting at -30
        // and padding 0, give 1030.
        return Math.round(of * (Math.abs(orientation.getDecoratedEnd(lastView) - orientation.getDecoratedStart(firstView)).toFloat() / (Math.abs(layoutManager.getPosition(firstView) - layoutManager.getPosition(lastView)) + 1)) + (orientation.getStartAfterPadding() - orientation.getDecoratedStart(firstView)))
    }

    fun computeItemOffset(layoutInfo: androidx.recyclerview.widget.RecyclerView.State, orientation: androidx.recyclerview.widget.OrientationHelper, firstView: View?, lastView: View?, layoutManager: androidx.recyclerview.widget.RecyclerView.LayoutManager, useMeasurement: Boolean): Int {
        if (layoutManager.getChildCount() == 0 || layoutInfo.itemCount == 0 || firstView == null || lastView == null) {
            return 0
        }
        if (!useMeasurement) {
            // Without measurement the total range is simply the item count.
            return layoutInfo.itemCount
        }
        // Estimated total length: average item size times itemCount. Five visible items spanning
        // 500 px in a list of 100 give 10000.
        return (((orientation.getDecoratedEnd(lastView) - orientation.getDecoratedStart(firstView)).toFloat() / (Math.abs(layoutManager.getPosition(firstView) - layoutManager.getPosition(lastView)) + 1)) * layoutInfo.itemCount).toInt()
    }

    /** Cancels the manager's running child jobs from index up to end (exclusive). */
    fun cancelJobs(scope: WidgetRepository, context: ClickEvent, index: Int, end: Int) {
        // A scope with no Job cancels nothing; children are listed in the Job's own order.
        val job = scope.scope.coroutineContext[kotlinx.coroutines.Job] ?: return
        val jobs = job.children.toList()
        // minOf keeps end within the list, and an index at or past the end cancels nothing.
        for (i in index until minOf(end, jobs.size)) jobs[i].cancel()
    }

}
