/*
 * Each method works only with one kind of sink, which it casts on use: writeInt needs a
 * StringBuilder, recordIndex and finishArray need a SparseBooleanArray, isRightToLeft needs a
 * DirectionAlgorithm or null, logMessage needs a DispatcherHolder2, and the raw, string, char and
 * number writers need a Buffer2. A sink of the wrong kind throws ClassCastException. firstValue
 * takes a different role in each mode: separator suppression, the fallback text direction, or
 * logging turned off.
 */
package app.core;

import android.util.Log;
import android.util.SparseBooleanArray;

/**
 * Shared state holder. Depending on what {@link #sink} holds it writes JSON text into a
 * character buffer, joins numbers into a string, collects flag indices, checks text direction
 * or forwards billing log events.
 */
public class JsonValueWriter implements JsonSink {
  public boolean firstValue;
  public Object sink;

  /**
   * Because firstValue is true, logMessage on this writer returns before any dispatch, so the null
   * sink is never cast.
   */
  public static final JsonValueWriter nullWriter =
      new JsonValueWriter(null, true, null);

  public IndexFlags finishArray() {
    // Indices must have been recorded with firstValue false; afterwards it is set back to true,
    // and the collected indices are wrapped and returned.
    Checks.checkState(!firstValue);
    firstValue = true;
    return new IndexFlags((SparseBooleanArray) sink);
  }

  public void reset() {
    
  }

  @Override
  public void writeInt(FieldName name, int value) {
    StringBuilder out = (StringBuilder) sink;
    // Only the first value skips the separator, so writing 1, 2 and 3 gives "1, 2, 3".
    if (firstValue) {
      firstValue = false;
    } else {
      out.append(", ");
    }
    out.append(value);
  }

  public void recordIndex(int pos) {
    Checks.checkState(!firstValue);
    ((SparseBooleanArray) sink).append(pos, true);
  }

  public void close() {
    
  }

  public void flush() {

  }

  public boolean isRightToLeft(int start, CharSequence text) {
    // start may range from 0 to text.length(); only the first start characters are examined.
    if (text == null || start < 0 || text.length() - start < 0) {
      throw new IllegalArgumentException();
    }
    if ((DirectionAlgorithm) sink == null) {
      // No direction algorithm: use the default direction.
      return this.isFirstValue();
    }
    // 0 = right to left, 1 = left to right, 2 = not yet known
    int state = 2;
    // The loop stops at the first strong character. Digits and neutral characters leave the state
    // at 2, so for "12ab" with start 4 the scan reaches 'a' and the result is false.
    for (int i = 0; i < start && state == 2; ++i) {
      byte directionality = Character.getDirectionality(text.charAt(i));
      JsonValueWriter heuristic = DirectionHeuristics.FIRST_STRONG;
      switch (directionality) {
        case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
        case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
        case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
          state = 1;
          break;
        case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
          state = 0;
          break;
        default:
          state = 2;
          break;
      }
    }
    switch (state) {
      case 0:
        return true;
      case 1:
        return false;
      default:
        // No strong character was found, so firstValue decides the direction.
        return this.isFirstValue();
    }
  }

  public boolean isFirstValue() {
    return firstValue;
  }

  public JsonValueWriter(String message, boolean isEmptyReplace, Exception error) {
    this.firstValue = isEmptyReplace;
    this.sink = error;
  }

  public JsonValueWriter(DirectionAlgorithm algorithm, boolean isEmptyReplace) {
    this.sink = algorithm;
    this.firstValue = isEmptyReplace;
  }

  public JsonValueWriter(Object sink) {
    this.sink = sink;
    this.firstValue = true;
  }

  /**
   * firstValue keeps its default of false, so recordIndex can be called right away.
   */
  public JsonValueWriter() {
    
    this.sink = new SparseBooleanArray();
  }

  public void clearFirstValue() {
    firstValue = false;
  }

  public void logMessage(LogRecord message) {
    if (firstValue) {
      int ignored = BillingLogging.state;
      Log.isLoggable("BillingLogger", Log.WARN);
      return;
    }
    // Anything thrown while building or dispatching the request is caught, so dispatch failures
    // never leave this method.
    try {
      ((DispatcherHolder2) sink)
          .dispatch(
              new LogRequest(message, Priority.DEFAULT, null),
              new Timeout(20));
    } catch (Throwable t) {
      int ignored = BillingLogging.state;
      Log.isLoggable("BillingLogger", Log.WARN);
    }
  }

  public void writeRaw(String raw) {
    Buffer2 present = (Buffer2) sink;
    present.append(raw);
  }

  public void writeString(String s) {
    Buffer2 out = (Buffer2) sink;
    int len = s.length();
    // Room is reserved for the string plus both quotes before the fast path copies the whole
    // string in one step.
    out.reserve(out.count, len + 2);
    char[] buffer = (char[]) out.chars;
    int offset = out.count;
    buffer[offset++] = '"';
    int size = s.length();
    s.getChars(0, size, buffer, offset);
    int end = offset + size;
    for (int pos = offset; pos < end; pos++) {
      char c = buffer[pos];
      if (c < JsonEscapes.ESCAPE_FLAGS.length && JsonEscapes.ESCAPE_FLAGS[c] != 0) {
        // Slow path: write again from the first character that needs escaping.
        int length = s.length();
        // i is the string index of the first flagged character, and pos is where it sits in the
        // buffer, so the escaped output overwrites the raw copy from that point on.
        for (int i = pos - offset; i < length; i++) {
          // Reserving before each character may replace the array, which is why the code below
          // reads out.chars again rather than using the buffer variable.
          out.reserve(pos, 2);
          char ch = s.charAt(i);
          if (ch < JsonEscapes.ESCAPE_FLAGS.length) {
            byte escapedChar = JsonEscapes.ESCAPE_FLAGS[ch];
            switch (escapedChar) {
              case 0:
                ((char[]) out.chars)[pos++] = ch;
                break;
              case 1:
                // Flag 1 uses a whole replacement string from ESCAPES; any other nonzero flag is
                // the character written after a backslash.
                String named = JsonEscapes.ESCAPES[ch];
                out.reserve(pos, named.length());
                named.getChars(0, named.length(), (char[]) out.chars, pos);
                pos = out.count = named.length() + pos;
                break;
              default:
                char[] chars = (char[]) out.chars;
                chars[pos] = '\\';
                chars[pos + 1] = (char) escapedChar;
                pos += 2;
                out.count = pos;
                break;
            }
          } else {
            ((char[]) out.chars)[pos++] = ch;
          }
        }
        out.reserve(pos, 1);
        ((char[]) out.chars)[pos] = '"';
        out.count = pos + 1;
        return;
      }
    }
    buffer[end] = '"';
    out.count = end + 1;
  }

  public void writeChar(char value) {
    Buffer2 out = (Buffer2) sink;
    out.reserve(out.count, 1);
    ((char[]) out.chars)[out.count++] = value;
  }

  public void writeNumber(int value) {
    // Each narrower value is widened to long and written as decimal text, with no quotes or
    // separator.
    writeRaw(String.valueOf((long) value));
  }

  public void writeShort(short value) {
    writeRaw(String.valueOf((long) value));
  }

  public void writeByte(byte value) {
    writeRaw(String.valueOf((long) value));
  }

  public void writeLong(long value) {
    writeRaw(String.valueOf(value));
  }

  /**
   * Leaves sink null and firstValue false.
   */
  public JsonValueWriter(int unused) {}

}
