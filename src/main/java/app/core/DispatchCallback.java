/*
 * Serves two callback roles through four untyped fields whose meaning depends on the role. As a
 * task completion listener, owner is a TaskListenerGroup and second is the ListenerEntry waiting
 * on the task. As a cursor function, first is a map of counts by source and second is a
 * MetricsBuilder. The rows are grouped by source and turned into one Source per key, and then the
 * built result is returned. Neither method reads kind; the caller picks the method that fits.
 */
package app.core;

import android.database.Cursor;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// Kind 7: tells a waiting listener its task finished. Kind 10: reads dropped-event rows into metrics.
public final class DispatchCallback implements OnCompleteListener, ObjectFunction {
    public final Object owner;
    public final Object first;
    public final Object second;
    public final int kind;

    public DispatchCallback(Object owner, Object first, Object second, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    /**
     * The entry leaves the group's pending set before it is told the task finished, so it is no
     * longer pending when its own handling runs.
     */
    @Override
    public void onComplete(Task task) {
        ((TaskListenerGroup) owner).pending.remove(second);
        ((ListenerEntry) second).onTaskDone(task);
    }

    @Override
    public Object apply(Object obj) {
        // Columns are read by position: 0 is the source name, 1 the drop reason code and 2 the
        // count.
        Cursor cursor = (Cursor) obj;
        // The map belongs to the caller and is filled in place. Any entries it held beforehand are
        // emitted as well.
        Map<String, List<DroppedEventMetrics.Count>> bySource = (Map<String, List<DroppedEventMetrics.Count>>) first;
        MetricsBuilder builder = (MetricsBuilder) second;
        while (cursor.moveToNext()) {
            String source = cursor.getString(0);
            List<DroppedEventMetrics.Count> counts = bySource.get(source);
            // The first row for a source starts its list. Example: rows (a,1,5), (a,2,3) and
            // (b,1,7) give source a two counts and source b one.
            if (counts == null) {
                counts = new ArrayList<>();
                bySource.put(source, counts);
            }
            counts.add(new DroppedEventMetrics.Count(DropReason.of(cursor.getInt(1)), cursor.getLong(2)));
        }
        // One Source is added per key, in the map's own iteration order.
        for (Map.Entry<String, List<DroppedEventMetrics.Count>> entry : bySource.entrySet()) {
            builder.target.add(new DroppedEventMetrics.Source(entry.getKey(), entry.getValue()));
        }
        return builder.build();
    }
}
