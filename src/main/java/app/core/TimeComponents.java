/*
 * Exposes the seconds field, read and written as a nullable Integer.
 */
package app.core;

/**
 * Time-of-day fields being parsed or formatted; a field not set yet is null.
 */
public interface TimeComponents {

    Integer getSecondsOfMinute();

    void setSecondsOfMinute(Integer secondsOfMinute);
}
