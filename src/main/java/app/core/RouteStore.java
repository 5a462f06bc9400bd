/*
 * Both queries take no arguments, so an implementation answers from its own state.
 */
package app.core;

// Weekly app-icon voting: time left in the current round and whether a vote was cast in it.
public interface RouteStore {
    long remainingMillis();

    boolean hasVoted();
}
