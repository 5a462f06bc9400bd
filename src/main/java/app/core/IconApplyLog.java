/*
 * Holds one shared logger for icon reapplies; the private constructor prevents instances.
 */
package app.core;

/** Log of custom icon reapplies: which icon each item had before and after. */
public final class IconApplyLog {
    public static final LogWriter LOG = new LogWriter("IconApply");

    private IconApplyLog() {
    }
}
