/*
 * Defines a zero flag constant; loading the class also calls ItemNode.tagWithPrefix.
 */
package app.core;

public abstract class WorkForegroundConstants {
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
        ItemNode.tagWithPrefix("WorkForegroundRunnable");
    }
}
