package app.core;

/**
 * Key under which the dependency container hands out the receiver of time changes; no caller uses
 * a member of it.
 */
public interface TimeReceiver {
}
