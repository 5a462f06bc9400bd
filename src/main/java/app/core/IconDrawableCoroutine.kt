package app.core

import android.content.Context
import android.graphics.drawable.Drawable

class IconDrawableCoroutine private constructor(
    private val kind: Int,
    private var resourceId: Int,
    private val size: Int,
    private var target: Any?,
) {

    /**
     * The second argument is stored in size, so later code reads it as a color resource id rather
     * than a pixel size.
     */
    constructor(resourceId: Int, colorRes: Int) : this(1, resourceId, colorRes, null)

    // Lambda form with a (unused) completion argument.
    constructor(resourceId: Int, colorRes: Int, completion: kotlin.coroutines.Continuation<*>?) : this(resourceId, colorRes)

    /**
     * Kind 0 keeps the observer in target and leaves resourceId at 0, which this path never reads.
     */
    constructor(scope: SheetObserver, size: Int) : this(0, 0, size, scope)

    // Each call runs on a fresh instance so that this one keeps its captured values.
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope, context: Context): Any? =
        if (kind == 0) {
            IconDrawableCoroutine(target as SheetObserver, size).invokeSuspend()
        } else {
            val task = IconDrawableCoroutine(resourceId, size)
            task.target = context
            task.invokeSuspend()
        }

    suspend fun invokeSuspend(): Any? =
        if (kind == 0) {
            val dispatcher = kotlinx.coroutines.Dispatchers.Default
            // Runs on Dispatchers.Default, so the observer work stays off the caller's
            // thread.
            val result = kotlinx.coroutines.withContext(dispatcher, SuspendLambda2(target as SheetObserver, size, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
            result
        } else {
            val context = target as Context
            val drawable: Drawable? = context.getDrawable(resourceId)
            // Fails with a cast error unless target was set to a Context before this call.
            DrawableResult(drawable, ColorSpec(-1, ColorResolver.getColor(context, size)))
        }
}
