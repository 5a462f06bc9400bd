/*
 * Ranges are half-open: 299 gives 0, 300 gives 1, 599 gives 2, and 600 or 1xx give -1.
 */
package app.core;

// Groups status codes: 0 success, 1 redirect, 2 failure, -1 unknown.
public final class StatusCodes {
    public static int toIndex(int code) {
        if (code >= 200 && code < 300) return 0;
        if (code >= 300 && code < 400) return 1;
        if (code >= 400 && code < 600) return 2;
        return -1;
    }
}
