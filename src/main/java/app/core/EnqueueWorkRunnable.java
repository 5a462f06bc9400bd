package app.core;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import java.util.LinkedHashSet;
import java.util.List;

public final class EnqueueWorkRunnable implements Runnable {

    public final WorkDatabase database;
    public final WorkSpec workSpec;
    public final WorkSpec parentSpec;
    public final List schedulers;
    public final String workName;
    public final LinkedHashSet tags;
    public final boolean markProcessed;

    public EnqueueWorkRunnable(WorkDatabase database, WorkSpec workSpec, WorkSpec parentSpec, List schedulers, String workName, LinkedHashSet tags, boolean markProcessed) {
        this.database = database;
        this.workSpec = workSpec;
        this.parentSpec = parentSpec;
        this.schedulers = schedulers;
        this.workName = workName;
        this.tags = tags;
        this.markProcessed = markProcessed;
    }

    /**
     * Runs the enqueued work operation.
     * This method merges the specifications of parent and child work items, updates the work spec in the database,
     * replaces the tags, and resets the enqueue time when the work is not marked as processed.
     * <p>
     * The merging process involves copying the parent's specification with values from the child,
     * and incrementing the generation if needed. Each database step runs in a transaction.
     */
    @Override
    public final void run() {
        WorkDatabase workDatabase = this.database;
        WorkSpecDao workSpecDao = workDatabase.workSpecDao();
        WorkTagDao dependencyDao = workDatabase.workTagDao();

        WorkSpec child = this.workSpec;
        int childState = child.state;
        long childDelay = child.delay;
        int childRunAttemptCount = child.runAttemptCount;
        long childPeriodStart = child.periodStart;
        int childGeneration = child.generation;

        WorkSpec parent = this.parentSpec;
        // The merged spec starts from the parent and takes the child's state, input, delay,
        // constraints and period start, with one more run attempt.
        WorkSpec mergedSpec = WorkSpec.copy(
                parent,
                null,
                childState,
                null,
                null,
                child.inputData,
                childDelay,
                child.constraints,
                childRunAttemptCount + 1,
                childPeriodStart,
                childGeneration,
                12835837
        );

        int parentGeneration = parent.generation;
        // When the parent generation is 1, the parent's period start is kept and the generation is
        // bumped, e.g. child generation 3 becomes 4.
        if (parentGeneration == 1) {
            mergedSpec.periodStart = parent.periodStart;
            mergedSpec.generation++;
        }

        WorkSpec finalSpec = MathUtil.mergeSpec(this.schedulers, mergedSpec);

        SqlDatabase roomDatabase = workSpecDao.db;
        // The spec insert commits in its own transaction, before the tag rows are touched.
        roomDatabase.beginTransaction();
        roomDatabase.prepareTransaction();

        try {
            workSpecDao.insertAdapter.insert(finalSpec);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }

        // Execute the prepared tag statement for this work
        SqlDatabase roomDatabase2 = (WorkDatabase_Impl) dependencyDao.db;
        roomDatabase2.beginTransaction();

        ConnectionPool cachedStatementPool = (ConnectionPoolImpl) dependencyDao.pool;
        androidx.sqlite.db.SupportSQLiteStatement sQLTransactionStatement = cachedStatementPool.acquire();

        String workId = this.workName;
        sQLTransactionStatement.bindString(1, workId);

        try {
            roomDatabase2.prepareTransaction();
            try {
                sQLTransactionStatement.executeUpdateDelete();
                roomDatabase2.setTransactionSuccessful();
            } finally {
                roomDatabase2.endTransaction();
            }
        } finally {
            // The statement goes back to the pool even when execute or the transaction throws.
            cachedStatementPool.release(sQLTransactionStatement);
        }

        // Inserting new tags
        LinkedHashSet tags = this.tags;
        // Tags are inserted after the prepared statement keyed by workName has run, so the order
        // of these steps matters.
        dependencyDao.insertTags(workId, tags);

        // Unless markProcessed is set, the enqueue time is reset to -1 and stored progress for
        // this work is deleted.
        if (!this.markProcessed) {
            workSpecDao.setLastEnqueueTime(workId, -1L);
            workDatabase.workProgressDao().delete(workId);
        }
    }
}
