/*
 * Mutable deadline record; the NONE instance keeps the defaults, a zero timeout and no deadline.
 */
package app.core;

// Deadline of a stream source; NONE never times out.
public class SourceTimeout {
    public static final SourceTimeout NONE = new SourceTimeout();
    public long timeoutNanos;
    public long deadlineNanoTime;
    public boolean hasDeadline;
}
