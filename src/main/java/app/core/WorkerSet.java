/*
 * Built with its disk-write worker, which cannot be swapped afterwards because the field is final.
 */
package app.core;

/**
 * The serial workers of the crash reporter; disk writes go through {@link #diskWriteWorker}.
 */
public final class WorkerSet {
    public final SerialWorker diskWriteWorker;

    public WorkerSet(SerialWorker diskWriteWorker) {
        this.diskWriteWorker = diskWriteWorker;
    }
}
