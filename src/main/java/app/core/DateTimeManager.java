package app.core;

/** Date and time formatting service used by the integration settings. */
public interface DateTimeManager {
}
