/*
 * Mutable record of one account's sync data: its display name, label, token, properties, entries,
 * and locked, enabled and dirty flags.
 */
package app.core;

import android.accounts.Account;

import java.util.HashMap;
import java.util.HashSet;

public final class AccountSyncState {
    public Account account;
    public String displayName;
    public HashMap properties;
    public boolean locked;
    public HashSet entries;
    public String token;
    public boolean enabled;
    public String label;
    public boolean dirty;
}
