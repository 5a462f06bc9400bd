/*
 * Base load task that stamps each instance with a new id and keeps its data spec and type;
 * subclasses put the loaded value in result.
 */
package app.core;

// Loads one value (a server time) from a data spec; result holds it once loaded.
public abstract class TimedLoadable implements LoadTask {
    public final long taskId;
    public final DataSpec dataSpec;
    public final int dataType;
    /**
     * Volatile, so a value written by the loading thread is seen by readers on other threads.
     */
    public volatile Object result;

    protected TimedLoadable(DataSpec dataSpec, int dataType) {
        // Each construction takes the shared counter's current value and moves it on by one, so
        // ids follow construction order.
        this.taskId = IdSource.nextId.getAndIncrement();
        this.dataSpec = dataSpec;
        this.dataType = dataType;
    }

    @Override
    public void cancelLoad() {
    }
}
