/*
 * Bundles several icon and colour loading tasks into one suspendable object, and resumeIndex picks
 * the task. Index 0 loads a shortcut drawable, 1 looks up an icon id, 2 to 4 resolve a placeholder
 * colour, and any other index loads a sticker icon. The owner, key and extra fields are untyped
 * and are cast inside each branch, so they must match the types that index expects.
 */
package app.core

import android.content.Context
import android.graphics.drawable.Drawable
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext

class IconLoadLambda(
    private val owner: Any,
    private val key: Any,
    private val extra: Any,
    private val completion: Continuation<Any?>?,
    private val resumeIndex: Int
) : suspend () -> Int {
    /**
     * Builds task 4, which takes its colour from the given drawable.
     */
    constructor(
        loader: DotsPlaceholderLoader,
        key: String,
        completion: Continuation<Any?>?,
        drawable: Drawable
    ) : this(loader, key, drawable, completion, 4)

    /**
     * Builds task 3, which computes its colour with the supplied suspend function.
     */
    constructor(
        loader: DotsPlaceholderLoader,
        key: String,
        compute: suspend () -> Int?,
        completion: Continuation<Any?>?
    ) : this(loader, key, compute, completion, 3)

    /** The colour tasks (2 to 4) as a colour source. */
    override suspend fun invoke(): Int = run() as Int

    /**
     * Returns Any? because the index decides the result type, so the Int cast in invoke holds only
     * for the colour tasks.
     */
    suspend fun run(): Any? {
        // resumeIndex picks which of the bundled loading tasks runs
        return when (resumeIndex) {
            0 -> {
                (owner as IconPackLoader).loadDrawable(key as Context, extra as ShortcutItem)
            }
            1 -> {
                (owner as IconPackLoader).lookupIconId(key as Context, extra as String)
            }
            2 -> {
                with(owner as DotsPlaceholderLoader) {
                    // Tries the cached colour for the key first, then the computed one on the
                    // default dispatcher, then placeholderColor. For example, no cache entry and a
                    // null result from the computation gives placeholderColor.
                    cache[key as String]
                        ?: withContext(kotlinx.coroutines.Dispatchers.Default) { (extra as suspend () -> Int?)() }
                        ?: placeholderColor
                }
            }
            3 -> {
                with(owner as DotsPlaceholderLoader) {
                    cache[key as String]
                        ?: withContext(kotlinx.coroutines.Dispatchers.Default) { (extra as suspend () -> Int?)() }
                        ?: placeholderColor
                }
            }
            4 -> {
                with(owner as DotsPlaceholderLoader) {
                    // Uses the same fallback chain, but here the colour comes from extractColor on
                    // the drawable.
                    cache[key as String]
                        ?: withContext(kotlinx.coroutines.Dispatchers.Default) { extractColor(extra as Drawable) }
                        ?: placeholderColor
                }
            }
            else -> {
                // Any index outside 0 to 4, including a negative one, reaches this branch.
                withContext(kotlinx.coroutines.Dispatchers.Default) {
                    (owner as ShortcutIconResolver).loadStickerIcon(
                        key as String,
                        extra as suspend () -> Any?
                    )
                }
            }
        }
    }
}
