package app.core;

/**
 * An entry of the account list that the account predicates test.
 */
public interface AccountEntry {
}
