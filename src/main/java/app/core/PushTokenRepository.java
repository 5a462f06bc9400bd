package app.core;

/** Keeps the device's push messaging token; registered as a component key. */
public interface PushTokenRepository {
}
