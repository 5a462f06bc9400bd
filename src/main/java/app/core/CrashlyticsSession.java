/*
 * The single setter through which the user id of the crash reporter's session is given.
 */
package app.core;

/**
 * The crash reporter's session; crash reports carry the user id set here.
 */
public interface CrashlyticsSession {

    void setUserId(String userId);
}
