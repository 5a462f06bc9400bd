/*
 * Abstract data-access base that holds an untyped database handle and statement pool, with
 * subclasses implementing insertTags to write one work item's tags.
 */
package app.core;

import java.util.Set;

/**
 * Data access for the tags of queued work: the database it runs on, the pool of its prepared
 * statement, and the insertion of a work item's tags.
 */
public abstract class WorkTagDao {
    public final Object db;
    public final Object pool;

    public WorkTagDao(Object db, Object pool) {
        this.db = db;
        this.pool = pool;
    }

    /** Stores each of the given tags for the work item with the given id. */
    public abstract void insertTags(String workId, Set tags);
}
