package app.core;

import java.util.ArrayList;

/** Source of the stored app records (table App) of one package in one user profile. */
public interface AppDatabase {
    /** The records stored for packageName under the user with serial userSerial. */
    ArrayList loadShortcuts(String packageName, long userSerial);
}
