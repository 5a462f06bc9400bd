/*
 * Holds process-wide feature switches. Most are fixed at class initialization by comparing the
 * platform API level with a threshold, two match the device manufacturer, a few are build
 * constants, and a couple are mutable. Callers read the fields directly and nothing recomputes
 * them, so a value read once stays valid for the whole process, except disableCalls, telephony and
 * flag.value.
 */
package app.core;

import android.os.Build;

/**
 * What the running platform supports, read once from the API level, plus the build's own
 * switches. Most flags name the first API level that has the feature they guard.
 */
public final class FeatureFlags {
    /**
     * Read once when the class initializes; every threshold flag below compares against this copy,
     * so all of them stay fixed for the life of the process.
     */
    private static final int SDK = Build.VERSION.SDK_INT;

    /**
     * Several flags share a threshold and are always equal, e.g. ATLEAST_P and atLeastApi28: on
     * API 28 both are true, on API 27 both are false.
     */
    public static final boolean ATLEAST_M = SDK >= 23;
    public static final boolean ATLEAST_N = SDK >= 24;
    public static final boolean ATLEAST_P = SDK >= 28;
    public static final boolean ATLEAST_Q = SDK >= 29;
    public static final boolean ATLEAST_S = SDK >= 31;
    public static final boolean ATLEAST_T = SDK >= 33;
    public static final boolean atLeastApi28 = SDK >= 28;
    public static final boolean atLeastApi30 = SDK >= 30;
    public static final boolean atLeastApi33 = SDK >= 33;
    public static final boolean nougatOrNewer = SDK >= 24;

    /** Oreo APIs: animator settings, snoozed notifications, channels. */
    public static final boolean enabled = SDK >= 26;
    public static final boolean hasChannels = SDK >= 26;
    public static final boolean usageBreakerChannel = SDK >= 26;
    public static final boolean activeNotificationsEnabled = SDK >= 26;
    public static final boolean batchingEnabled = SDK >= 26;
    public static final boolean hasAppCategories = SDK >= 26;
    public static final boolean SHAPE_LOADER = SDK >= 26;
    public static final boolean hasSuspendedFlag = SDK >= 24;
    public static final boolean shortcutsEnabled = SDK >= 25;
    public static final boolean immutableFlagSupported = SDK >= 23;
    public static final boolean supportsBatteryOptimization = SDK >= 23;
    public static final boolean audioSupported = SDK >= 23;
    public static final boolean checkFlagsEnabled = SDK >= 28;
    public static final boolean checkWidgetFlags = SDK >= 28;
    public static final boolean accessibilityHeadings = SDK >= 28;
    public static final boolean SUPPORTS_LOCK_SCREEN = SDK >= 28;
    public static final boolean lockSearchEnabled = SDK >= 28;
    public static final boolean homeRoleSupported = SDK >= 29;
    public static final boolean supportsHybridBackground = SDK >= 29;
    public static final boolean insetsEnabled = SDK >= 30;
    public static final boolean requiresConnectPermission = SDK >= 31;
    public static final boolean materialYou = SDK >= 31;
    public static final boolean useProfileQuery = SDK >= 31;
    public static final boolean notificationPermissionRequired = SDK >= 33;
    public static final boolean needsPostPermission = SDK >= 33;
    public static final boolean USE_LAUNCH_OPTIONS = SDK >= 34;
    public static final boolean useBundleFactory = SDK >= 34;
    public static final boolean useModernActivityOptions = SDK >= 34;
    public static final boolean sendWithOptions = SDK >= 34;
    public static final boolean privateSpaceSupported = SDK >= 35;
    public static final boolean privateSpaceEnabled = SDK >= 35;
    public static final boolean archiveCompatEnabled = SDK >= 35;
    public static final boolean hasAppStateQuery = SDK >= 35;
    public static final boolean unicodeLetters = SDK >= 24;
    public static final boolean enableMonospaceFont = SDK >= 28;

    /** ROM families whose version is reported in feedback mails. */
    public static final boolean vendorRom = "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    /**
     * The match ignores case, and calling equalsIgnoreCase on the literal means a null
     * manufacturer yields false rather than an exception; any other maker leaves both flags false.
     */
    public static final boolean oemRom = "huawei".equalsIgnoreCase(Build.MANUFACTURER);

    /** Build switches: a release build, not under test. */
    public static final boolean debugEnabled = false;
    /**
     * These are compile-time constants, so Java inlines their values into callers; changing one
     * needs the callers recompiled too.
     */
    public static final boolean testMode = false;
    public static final boolean surveyEnabled = true;
    public static final boolean shortcutAccessEnabled = true;

    /** Calls stay allowed unless turned off; telephony is assumed until the device says otherwise. */
    public static boolean disableCalls = false;
    /**
     * Unlike the other fields these are writable statics with no synchronization, so a write
     * anywhere changes them for the whole process.
     */
    public static boolean telephony = true;

    /** A build switch read at run time. */
    public static final Flag flag = new Flag(false);

    public static final class Flag {
        /**
         * Volatile so a write on one thread is seen by readers on other threads without locking.
         */
        public volatile boolean value;

        public Flag(boolean value) {
            this.value = value;
        }

        public Object read() {
            // Returns the current value boxed as a Boolean.
            return value;
        }
    }
}
