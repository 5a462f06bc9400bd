/*
 * Combines a coroutine scope with ReadableSource and adds no members of its own.
 */
package app.core;

public interface HomeDataSource extends kotlinx.coroutines.CoroutineScope, ReadableSource {
}
