package app.core;

/**
 * Operating-system part of a crash session report; OperatingSystem holds the values.
 */
public abstract class OsInfo {
}
