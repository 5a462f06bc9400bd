/*
 * Wrapper for a string value that orders by a fixed kind, then by length, then by character order,
 * and prints itself in double quotes.
 */
package app.core;

public final class QuotedString implements Comparable<Object> {
  public final String value;

  public QuotedString(String value) {
    this.value = value;
  }

  public final int kind() {
    return 3;
  }

  @Override
  public final int compareTo(Object object) {
    // Example: "ab" sorts before "abc" because length is compared first, and "ab" before "ac" by
    // character order; an argument that is not a QuotedString raises ClassCastException.
    QuotedString other = (QuotedString) object;
    int kindDiff = kind() - other.kind();
    if (kindDiff != 0) {
      return kindDiff;
    }
    int lengthDiff = value.length() - other.value.length();
    if (lengthDiff != 0) {
      return lengthDiff;
    }
    return value.compareTo(other.value);
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) return true;
    if (object == null || object.getClass() != QuotedString.class) return false;
    QuotedString other = (QuotedString) object;
    return value.equals(other.value);
  }

  @Override
  public final int hashCode() {
    return java.util.Arrays.hashCode(new Object[]{kind(), value});
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append('\"');
    sb.append(value);
    sb.append('\"');
    return sb.toString();
  }
}
