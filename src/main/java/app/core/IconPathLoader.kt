package app.core

import android.graphics.Path

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the stored icon shape and runs the computation for it
 */
class IconPathLoader(
    private val shapes: HomeController,
    private val shapeIndex: kotlin.jvm.internal.Ref.IntRef,
    private val params: Collection<Any?>,
    private val scroll: SheetObserver
) {
    
    /**
     * Loads the shape that is to be displayed
     */
    suspend fun load(): Any? {
        // Throws if shapeIndex is outside the stored list; only parse failures are caught below.
        val shapeString = shapes.store[shapeIndex.element]
        val shape = try {
            // Any RuntimeException from parsing falls back to the built-in shape, so load always
            // has a Path to compute from.
            shapeString.parseSVG()
        } catch (e: RuntimeException) {
            // in case the stored shape cannot be parsed,
            // we go with the default shape instead.
            "M50,0 C10,0 0,10 0,50 0,90 10,100 50,100 90,100 100,90 100,50 100,10 90,0 50,0 Z".parseSVG()
        }
        return loadInternal(shape)
    }
    
    /**
     * Runs the computation for the given shape
     */
    private suspend fun loadInternal(
        shape: Path
    ): Any? = withContext(Dispatchers.Default) {
        // Runs on the Default dispatcher, off the caller's thread.
        shape.computeAnimations(params, scroll)
    }
}
