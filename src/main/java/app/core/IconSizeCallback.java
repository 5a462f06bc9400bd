/*
 * Single class that implements several callback interfaces and carries an int kind and an untyped
 * target. Each method casts target to the type it needs, and accept, apply, get, run and onResult
 * branch on kind to pick a behaviour. The paths cover matching package queries, tracking task
 * listeners, forwarding results, handing input-method content to a view, buffering events,
 * queueing worker tasks, deleting a cache file, SQLite transactions on event and dropped-event
 * tables, and completing intents, futures or latches. The creator must pair each kind with a
 * target of the matching type.
 */
package app.core;

import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;


import com.google.android.gms.tasks.Task;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.locks.ReentrantLock;

// Shared callback object; kind selects which behaviour each interface method runs.
public final class IconSizeCallback implements Filter, Listener, Observer, ResultCallback, Handler, Sink, Scheduler {
    /**
     * Picks the branch in accept, apply, get, run and onResult. The other methods ignore it.
     */
    public final int kind;
    /**
     * Each method casts this to its own expected type, so a target of the wrong type fails with
     * ClassCastException.
     */
    public final Object target;

    public IconSizeCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public int matches(Object obj) {
        PackageQuery query = (PackageQuery) obj;
        // Throws NullPointerException on a null query before any field is read.
        query.getClass();
        PackageItem info = (PackageItem) this.target;
        String packageName = info.packageName;
        String str = query.componentName;
        // A match on either the package name or ItemUtils.keyOf(info) qualifies. For example, a
        // componentName equal to packageName gives 1, and then the query's own check decides.
        int isSameIcon = ((str.equals(packageName) || str.equals(ItemUtils.keyOf(info))) ? 1 : 0);
        if (isSameIcon == 0) {
            return 0;
        }
        // Even after a name match, 1 is returned only when this check, called with false, also
        // passes.
        if (!query.matches(info, false)) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onChanged(DependencyProvider provider) {
        TaskListenerGroup owner = ((ListenerHolder) (ComponentHandle) provider.get()).getState().listeners;
        ListenerEntry entry = (ListenerEntry) this.target;
        ((Set) owner.pending).add(entry);
        Task task = ((TaskSource) owner.kind).getTask();
        task.addOnCompleteListener((Executor) owner.executor, new DispatchCallback(owner, task, entry, 7));
        // The result of the log-level check is discarded.
        Log.isLoggable("FirebaseCrashlytics", 3);
    }

    @Override
    public void onFailure(Object obj) {
        ((ResultCallback) this.target).onResult(obj);
    }

    public boolean commitInputContent(androidx.core.view.inputmethod.InputContentInfoCompat inputContent, int flags, Bundle bundle) {
        int i = Build.VERSION.SDK_INT;
        // On API 25 and above with flag bit 1 set, read permission is requested and the wrapped
        // content info is added to the extras. If the request throws, false is returned and
        // nothing is delivered.
        if (i >= 25 && (flags & 1) != 0) {
            try {
                inputContent.requestPermission();
            } catch (Exception e) {
                return false;
            }
            Parcelable parcelable = (Parcelable) inputContent.unwrap();
            // A copy of the caller's bundle is made, so their extras are left unchanged.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        ClipData clipData = new ClipData(inputContent.getDescription(), new ClipData.Item(inputContent.getContentUri()));
        // The clip, link and extras go to the view as a ContentInfoCompat of source 2 (input method).
        androidx.core.view.ContentInfoCompat payload = new androidx.core.view.ContentInfoCompat.Builder(clipData, 2)
                .setLinkUri(inputContent.getLinkUri()).setExtras(bundle).build();
        // Returns true only when performReceiveContent leaves no remainder, meaning the view
        // consumed the whole payload.
        return androidx.core.view.ViewCompat.performReceiveContent((android.view.View) this.target, payload) == null;
    }

    @Override
    public void accept(Object obj) {
        // Kind 10 buffers the event in an aggregator. Every other kind passes it to an
        // EventConsumer's flush.
        switch (this.kind) {
            case 10:
                Aggregator aggregator = (Aggregator) this.target;
                Event event = (Event) obj;
                aggregator.getClass();
                EventBucket bucket = new EventBucket(event.timestamp, IntValue.kind(event.first, event.second));
                aggregator.entries.add(bucket);
                // A windowMs of -9223372036854775807 (Long.MIN_VALUE + 1), or a timestamp at or
                // past windowMs, flushes the new bucket at once. For example, windowMs 1000 with
                // timestamp 999 only appends.
                if (aggregator.windowMs == -9223372036854775807L || event.timestamp >= aggregator.windowMs) {
                    aggregator.flush(bucket);
                    return;
                }
                return;
            default:
                ((EventConsumer) this.target).flush((Event) obj);
                return;
        }
    }

    public void enqueue(WorkerState taskQueue) {
        EventTaskHolder holder = (EventTaskHolder) this.target;
        holder.getClass();
        ReentrantLock reentrantLock = taskQueue.lock;
        reentrantLock.lock();
        try {
            taskQueue.queue.offer(holder);
            // running is tested and set under the lock, so two racing enqueue calls cannot both
            // start a TaskRunnable. A call made while running is true only adds to the queue.
            if (!taskQueue.running) {
                taskQueue.running = true;
                WorkerState.executor.execute(new TaskRunnable(0, taskQueue));
            }
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public Object apply(Task task) {
        // Kind 9 cleans up a cache file after a task. Every other kind counts the latch down and
        // returns null.
        switch (this.kind) {
            case 9:
                ((CacheHolder) this.target).getClass();
                if (task.isSuccessful()) {
                    CacheEntry entry = (CacheEntry) task.getResult();
                    String str = entry.name;
                    Log.isLoggable("FirebaseCrashlytics", 3);
                    File file = entry.file;
                    // TRUE reflects task success, not the delete: a failed delete still returns
                    // TRUE.
                    if (file.delete()) {
                        file.getPath();
                        Log.isLoggable("FirebaseCrashlytics", 3);
                    } else {
                        file.getPath();
                    }
                    return Boolean.TRUE;
                }
                // A failed task returns FALSE; its exception is read but not rethrown.
                task.getException();
                return Boolean.FALSE;
            default:
                ((CountDownLatch) this.target).countDown();
                return null;
        }
    }

    @Override
    public Object get() {
        // Kinds 12, 13 and 14 each run one SQLite transaction. Other kinds schedule every
        // transport context the store returns.
        switch (this.kind) {
            case 12:
                StreamTarget metricsStore = (StreamTarget) ((StreamHolder) this.target);
                metricsStore.getClass();
                int i = DroppedEventMetrics.MARKER;
                // The builder starts with an empty list and an empty label, ready for the row
                // callback to fill.
                MetricsBuilder metricsBuilder = new MetricsBuilder();
                metricsBuilder.kind = null;
                metricsBuilder.target = new ArrayList();
                metricsBuilder.executor = null;
                metricsBuilder.label = "";
                HashMap hashMap = new HashMap();
                SQLiteDatabase database = metricsStore.getDatabase();
                // endTransaction runs in finally. If read throws before setTransactionSuccessful,
                // the transaction is rolled back.
                database.beginTransaction();
                try {
                    // Rows of source, reason and dropped count go through StreamTarget.read with a
                    // kind 10 DispatchCallback holding the store, a fresh map and the builder. The
                    // cast result is returned.
                    DroppedEventMetrics metrics = (DroppedEventMetrics) StreamTarget.read(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new DispatchCallback(metricsStore, hashMap, metricsBuilder, 10));
                    database.setTransactionSuccessful();
                    return metrics;
                } finally {
                    database.endTransaction();
                }
            case 13:
                StreamTarget eventStore = (StreamTarget) ((EventCleaner) this.target);
                // The cutoff is the store's max age minus the age limit. For example, 100000 minus
                // 30000 gives 70000, so rows stamped before 70000 are counted and deleted.
                long max = eventStore.target.getMaxAge() - eventStore.pendingAge.ageLimitMs;
                SQLiteDatabase database2 = eventStore.getDatabase();
                database2.beginTransaction();
                int i2 = 0;
                try {
                    String[] strArr = {String.valueOf(max)};
                    Cursor query = database2.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", strArr);
                    // Each transport's old-row count is reported as MESSAGE_TOO_OLD before the
                    // delete. Both steps see the same rows inside one transaction.
                    while (query.moveToNext()) {
                        try {
                            int i3 = query.getInt(0);
                            String string = query.getString(1);
                            eventStore.reportTooOld(i3, DropReason.MESSAGE_TOO_OLD, string);
                        } catch (Throwable th) {
                            query.close();
                            throw th;
                        }
                    }
                    query.close();
                    // The same cutoff argument is reused, and the number of deleted rows is
                    // returned boxed.
                    i2 = database2.delete("events", "timestamp_ms < ?", strArr);
                    database2.setTransactionSuccessful();
                    return Integer.valueOf(i2);
                } finally {
                    database2.endTransaction();
                }
            case 14:
                StreamTarget cleanupStore = (StreamTarget) ((MetricsCleanupTask) this.target).pendingAge;
                SQLiteDatabase database3 = cleanupStore.getDatabase();
                database3.beginTransaction();
                try {
                    SQLiteStatement compileStatement = database3.compileStatement("DELETE FROM log_event_dropped");
                    compileStatement.execute();
                    // The dropped-event table is cleared and last_metrics_upload_ms is set to the
                    // store's max age in one transaction, so both apply together or neither does.
                    SQLiteStatement compileStatement2 = database3.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + cleanupStore.target.getMaxAge());
                    compileStatement2.execute();
                    database3.setTransactionSuccessful();
                    return null;
                } finally {
                    database3.endTransaction();
                }
            default:
                PendingUploader pendingUploader = (PendingUploader) this.target;
                // Contexts come from getAll with IndexedFunction(11). Each is scheduled with
                // arguments 1 and false.
                for (TransportContext next : (Iterable<TransportContext>) ((StreamTarget) pendingUploader.store).getAll(new IndexedFunction(11))) {
                    pendingUploader.scheduler.schedule(next, 1, false);
                }
                return null;
        }
    }

    @Override
    public void run(Task task) {
        // Kind 6 acts only on successful tasks. Kinds 16 and 17 complete a wakeful intent or an
        // intent message. Other kinds cancel a ScheduledFuture with false, which lets a running
        // future finish instead of interrupting it.
        switch (this.kind) {
            case 6:
                if (task.isSuccessful()) {
                    HiddenAppsRepository repository = (HiddenAppsRepository) this.target;
                    InsetsMarker insetsMarker = repository.marker;
                    ((TaskRunner) insetsMarker).submit(new ResultTask(repository, task, null));
                    return;
                }
                return;
            case 16:
                // Releases the wake lock held for this intent.
                androidx.legacy.content.WakefulBroadcastReceiver.completeWakefulIntent((Intent) this.target);
                return;
            case 17:
                ((IntentMessage) this.target).completion.setResult(null);
                return;
            default:
                ((ScheduledFuture) this.target).cancel(false);
                return;
        }
    }

    @Override
    public void onResult(Object obj) {
        // Kind 1 unboxes the result as an Integer and then refreshes icon sizes. A null result
        // throws NullPointerException, and a non-Integer throws ClassCastException. Other kinds
        // store the result in a ValueCell.
        switch (this.kind) {
            case 1:
                ((Integer) obj).intValue();
                ((IconCache) this.target).updateIconSizes();
                return;
            default:
                ((ValueCell) this.target).value = obj;
                return;
        }
    }
}
