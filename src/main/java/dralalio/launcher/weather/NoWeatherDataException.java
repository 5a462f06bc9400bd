/*
 * Checked; the message is always "No weather data", so the actual reason is found only in the
 * cause.
 */
package dralalio.launcher.weather;

/** No weather data could be loaded; the cause tells why (for example an unreachable server). */
public class NoWeatherDataException extends Exception {
    public NoWeatherDataException(Throwable cause) {
        super("No weather data", cause);
    }
}
