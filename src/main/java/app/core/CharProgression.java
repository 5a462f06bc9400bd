/*
 * Closed character range with step 1, whose last element is computed once at construction;
 * iteration builds a Kotlin CharProgression from the same bounds.
 */
package app.core;

import java.util.Iterator;

public abstract class CharProgression implements Iterable<Character>, RangeMarker {

  public final char start;
  public final char endInclusive;
  public final int step;

  @Override
  public final Iterator<Character> iterator() {
    // When endInclusive is below start, the Kotlin progression is empty and iteration yields
    // nothing.
    return kotlin.ranges.CharProgression.Companion.fromClosedRange(
      this.start,
      this.endInclusive,
      this.step
    ).iterator();
  }

  public CharProgression(char start, char end) {
    this.start = start;
    this.endInclusive =
      (char) ArgChecks.getProgressionLastElement(start, end, 1);
    this.step = 1;
  }
}
