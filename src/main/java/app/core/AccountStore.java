package app.core;

/** Stored account data the email API reads the signed-in account from. */
public interface AccountStore {
}
