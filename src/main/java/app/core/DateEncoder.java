/*
 * Formats a Date as a UTC timestamp string with milliseconds and writes it through the
 * ConfigReader context, using one formatter built at class load.
 */
package app.core;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateEncoder implements ValueEncoder {
   public static final SimpleDateFormat isoFormat;

   static {
      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
      isoFormat = format;
      // UTC is required because the pattern ends in a literal Z, not a zone field.
      format.setTimeZone(TimeZone.getTimeZone("UTC"));
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      Date date = (Date)value;
      ((ConfigReader)context).putString(isoFormat.format(date));
   }
}
