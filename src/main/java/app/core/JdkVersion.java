/*
 * Reads the platform's specification version once and reduces it to its major number.
 */
package app.core;

/**
 * Major version of the Java platform the code runs on, or null when it cannot be read.
 */
public final class JdkVersion {
    /**
     * Computed once at class load; stays null when the property is absent or not numeric.
     */
    public static final Integer MAJOR = readMajor();

    private JdkVersion() {
    }

    private static Integer readMajor() {
        String version = System.getProperty("java.specification.version");
        if (version == null) {
            return null;
        }
        // "1.8" style versions name the major version after the dot.
        if (version.startsWith("1.")) {
            version = version.substring(2);
        }
        int dot = version.indexOf('.');
        try {
            // Keeps the text before the first dot: "11" gives 11, "17.0" gives 17, and "1.8" gives
            // 8 once its prefix is gone.
            return Integer.valueOf(dot < 0 ? version : version.substring(0, dot));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
