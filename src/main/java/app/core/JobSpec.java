/*
 * Holds one scheduled job's description as a value object exposed through JobInfo: its identity
 * (id, tag, name), target component (package and class name), payload, state, priority and timing.
 * Every getter returns its field directly, with no copying or validation.
 */
package app.core;

public final class JobSpec implements JobInfo
{
    public static final JobSpecCompanion Companion = new JobSpecCompanion();

    public final String tag;

    public final int id;

    public final String name;

    public final long timestamp;

    public final String data;

    public final String packageName;

    public final String className;

    public final SessionMode state;

    public final String description;

    /**
     * Nullable, so a missing deadline differs from zero and callers must check for null before
     * unboxing.
     */
    public final Long deadline;

    /**
     * Unlike the other fields, attempts and retryCount are not final, so any holder can change
     * them after construction and the getters report the new values.
     */
    public int attempts;

    public int retryCount;

    public final int priority;

    /**
     * Arguments come in a different order from the field declarations (id before tag, retryCount
     * and priority before attempts, deadline last), so positional callers must follow this
     * signature and not the field list.
     */
    public JobSpec(int id, String tag, String name, long timestamp, String data, String packageName, String className, SessionMode state, String description, int retryCount, int priority,
                   int attempts, Long deadline) {
        this.id = id;
        this.tag = tag;
        this.name = name;
        this.timestamp = timestamp;
        this.data = data;
        this.packageName = packageName;
        this.className = className;
        this.state = state;
        this.description = description;
        this.retryCount = retryCount;
        this.priority = priority;
        this.attempts = attempts;
        this.deadline = deadline;
    }

    @Override
    public final String getTag() {
        return this.tag;
    }

    @Override
    public final int getRetryCount() {
        return this.retryCount;
    }

    @Override
    public final int getPriority() {
        return this.priority;
    }

    @Override
    public final String getPackageName() {
        return this.packageName;
    }

    @Override
    public final String getClassName() {
        return this.className;
    }

    @Override
    public final Long getDeadline() {
        return this.deadline;
    }

    @Override
    public final int getId() {
        return this.id;
    }

    @Override
    public final String getData() {
        return this.data;
    }

    @Override
    public final int getAttempts() {
        return this.attempts;
    }

    @Override
    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final String getDescription() {
        return this.description;
    }

    @Override
    public final SessionMode getState() {
        return this.state;
    }
}
