/*
 * Immutable holder that pairs a Tagged value with a coroutine scope; both are stored as given.
 */
package app.core;

public final class ValuePair {

  public final Tagged first;
  public final kotlinx.coroutines.CoroutineScope second;

  public ValuePair(Tagged first, kotlinx.coroutines.CoroutineScope second) {
    this.first = first;
    this.second = second;
  }
}
