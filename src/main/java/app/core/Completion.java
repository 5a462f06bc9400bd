package app.core;

/**
 * The options a RandomGate is built with; nothing in the code reads a member of them.
 */
public interface Completion {
}
