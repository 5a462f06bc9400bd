/*
 * Holds the flag constants of account entries; the class cannot be instantiated.
 */
package app.core;

/**
 * Flag values of an AccountEntry. DEFAULT_FLAG is the entry with no flags set.
 */
public final class AccountEntryFlags {
    public static final int DEFAULT_FLAG = 0;

    private AccountEntryFlags() {
    }
}
