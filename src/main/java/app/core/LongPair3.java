/*
 * Immutable pair of longs with value equality over both fields.
 */
package app.core;

public final class LongPair3 {

  public final long start;
  public final long end;

  @Override
  public final boolean equals(Object obj) {
    boolean same = true;
    if (this == obj)
      return same;
    if (obj == null) {
      return false;
    } else if (LongPair3.class != obj.getClass()) {
      return false;
    } else {
      LongPair3 other = (LongPair3)obj;
      if (this.start != other.start) {
        return false;
      } else {
        return this.end == other.end ? same : false;
      }
    }
  }

  @Override
  public final int hashCode() {
    // Each long is cast to int, so only its low 32 bits count; e.g. (1, 2) hashes to 1*31+2 = 33.
    return (int)this.start * 31 + (int)this.end;
  }

  public LongPair3(long start, long end) {
    this.start = start;
    this.end = end;
  }
}
