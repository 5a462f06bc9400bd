/*
 * Writes a fixed array of strings to an output stream, one per line. Closing does nothing, and
 * writeTo neither flushes nor closes the stream.
 */
package app.core;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class LineWriter implements Closeable {
   public final String[] lines;

   public LineWriter(String[] lines) {
      this.lines = lines;
   }

   // Writes each line as UTF-8 followed by a '\n'.
   public final void writeTo(OutputStream stream) throws IOException {
      String[] allLines = this.lines;
      int index = 0;

      for(int count = allLines.length; index < count; ++index) {
         String line = allLines[index];
         // A null element throws NullPointerException here, after earlier lines were written.
         byte[] bytes = line.getBytes(StandardCharsets.UTF_8);
         stream.write(bytes);
         stream.write(10);
      }

   }

   @Override
   public final void close() {
   }
}
