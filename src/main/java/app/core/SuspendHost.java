package app.core;

/**
 * Object an icon fetch keeps in its suspended state across a resumption.
 */
public interface SuspendHost {
}
