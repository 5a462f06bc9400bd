package app.core;

/**
 * Holds two final values, set once in the constructor and never changed.
 */
public final class ValuePair {

  public final Tagged first;
  public final CoroutineScope2 second;

  public ValuePair(Tagged first, CoroutineScope2 second) {
    this.first = first;
    this.second = second;
  }
}
