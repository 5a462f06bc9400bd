/*
 * Pairs a stored notification record with its identifying entity. Both nested holders are
 * immutable: every field is set once in its constructor and read directly by callers.
 */
package app.core;

/** A stored notification row joined with its channel, as the batcher looks it up. */
public final class BatchRow {
    public final Record record;
    public final Entity entity;

    public BatchRow(Record record, Entity entity) {
        this.record = record;
        this.entity = entity;
    }

    public static final class Record {
        /** Removal reason; -1, -2 and -3 mark rows the batcher already handled. */
        public final Integer resultCode;
        public final int flags;
        public final int importance;
        public final int rank;
        public final long postedWhen;

        /**
         * resultCode is the one boxed field, so it alone may be null; callers must check it before
         * unboxing it or comparing it with the -1 to -3 markers.
         */
        public Record(Integer resultCode, int flags, int importance, int rank, long postedWhen) {
            this.resultCode = resultCode;
            this.flags = flags;
            this.importance = importance;
            this.rank = rank;
            this.postedWhen = postedWhen;
        }
    }

    public static final class Entity {
        public final String packageName;
        public final int userId;
        public final String key;

        public Entity(String packageName, int userId, String key) {
            this.packageName = packageName;
            this.userId = userId;
            this.key = key;
        }
    }
}
