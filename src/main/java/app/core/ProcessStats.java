/*
 * Keeps process-wide static state: a shared instance, the /proc/self/fd directory, a 30-second
 * retry interval, an enabled flag, and an uptime stamp taken at class initialization.
 */
package app.core;

import android.os.SystemClock;

import java.io.File;

public final class ProcessStats {
	public static final ProcessStats INSTANCE = new ProcessStats();
	public static final File selfFdDirectory = new File("/proc/self/fd");

	public static int retryIntervalSeconds = 30;
	public static long startUptimeMillis = SystemClock.uptimeMillis();
	public static boolean enabled = true;
}
