/*
 * Two fixed fields, the fragment's who string and its request code, identifying one launch for a
 * result.
 */
package app.core;

/**
 * A result launch started for a fragment: the fragment's internal id and its request code.
 */
public final class LaunchRecord {
    public final String who;
    public final int requestCode;

    public LaunchRecord(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}
