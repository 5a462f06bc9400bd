/*
 * Turns the ordered list of ActionDispatcher case numbers into the step array that Database_Impl
 * indexes by schema version.
 */
package dralalio.launcher.savesystem;

import app.core.ActionDispatcher;
import app.core.ObjectFunction;

/**
 * The launcher database's migration steps, oldest first, for {@link Database_Impl}.
 */
public final class DatabaseMigrations {
    private DatabaseMigrations() {
    }

    /**
     * One ActionDispatcher case per version step. Case 27 still alters AppEntity and case 10
     * drops an index of the old entity tables, so both run before case 11 turns those tables
     * into the current ones; the others follow in their own order, except that case 25 comes
     * last: it makes the app use and survey response tables the DAOs read, which case 26 drops.
     */
    public static final int[] STEP_CASES = {27, 10, 11, 12, 13, 14, 15, 16, 17, 19, 20, 21, 22, 23, 24, 26, 25};

    /**
     * Builds new dispatchers on each call; a step's position, not its case number, decides which
     * version it upgrades, so steps()[0] runs case 27 to take version 1 to 2, and the last, case
     * 25, takes 17 to 18.
     */
    public static ObjectFunction[] steps() {
        ObjectFunction[] steps = new ObjectFunction[STEP_CASES.length];
        for (int i = 0; i < steps.length; i++) {
            steps[i] = new ActionDispatcher(STEP_CASES[i]);
        }
        return steps;
    }
}
