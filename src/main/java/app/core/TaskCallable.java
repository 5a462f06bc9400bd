/*
 * Runs one of two checks on a WorkTask, chosen by taskId. Id 0 returns TRUE unless the spec is in
 * state 1 and not waiting for a later run time. Any other id advances a stored state of 1 to 2,
 * runs a bound update for the work id in a transaction, records stop reason -256 and returns true;
 * otherwise it returns false.
 */
package app.core;

import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {
    public final int taskId;
    public final WorkTask owner;

    public TaskCallable(WorkTask workTask, int n) {
        this.taskId = n;
        this.owner = workTask;
    }

    @Override
    public final Object call() {
        boolean result = true;
        WorkTask task = this.owner;
        switch (this.taskId) {
            default: {
                WorkSpecStore store = task.workDao;
                String workId = task.workId;
                int state = store.getState(workId);
                // Only state 1 is advanced; any other state leaves storage untouched and yields
                // false.
                if (state == 1) {
                    store.setState(workId, 2);
                    WorkDatabase database = store.database;
                    database.checkOpen();
                    StatementPool pool = store.statementPool;
                    // The statement is borrowed from the pool and returned in the outer finally,
                    // even if the transaction throws.
                    BoundStatement statement = pool.acquire();
                    statement.bindString(workId, 1);
                    try {
                        database.beginTransaction();
                        try {
                            statement.executeUpdate();
                            database.setTransactionSuccessful();
                        }
                        finally {
                            database.endTransaction();
                        }
                    }
                    finally {
                        pool.release(statement);
                    }
                    store.setStopReason(workId, -256);
                } else {
                    result = false;
                }
                return result;
            }
            case 0: {
                WorkSpecRecord spec = task.spec;
                Boolean ready;
                if (spec.state != 1) {
                    int flags = Futures.NO_FLAGS;
                    ItemNode.get().getClass();
                    ready = Boolean.TRUE;
                } else {
                    // Inside this branch the state is already 1, so the test reduces to periodic
                    // or retried at least once. For example, with nextRunTime 5000 and a current
                    // time of 4000 it returns TRUE, but at 6000 it falls through to FALSE.
                    if (spec.isPeriodic() || spec.state == 1 && spec.runAttemptCount > 0) {
                        task.clock.getClass();
                        if (System.currentTimeMillis() < spec.nextRunTime()) {
                            ItemNode logger = ItemNode.get();
                            int flags = Futures.NO_FLAGS;
                            logger.getClass();
                            return Boolean.TRUE;
                        }
                    }
                    ready = Boolean.FALSE;
                }
                return ready;
            }
        }
    }
}
