/*
 * Builds usage statistics once, in the constructor: it reads flagged usage events from the last 14
 * days, keeps the newest one as the last session only if it is under 15 minutes old, and sums a
 * per-item weight from a WeightCurve based on where each event falls in the window. The score
 * pairs are then wrapped in a FilteredIterable, sorted with a FieldComparator, mapped through the
 * launcher, and drained into sessions.
 */
package app.core;

import android.database.Cursor;

import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Reads the usage events of the last 14 days and scores the used items by recency. */
public final class PlayStatsReader {

    public static final PlayStatsCompanion Companion = new PlayStatsCompanion();
    public static final DialogActionHandler2 buckets = new DialogActionHandler2(20);

    /**
     * Filled only by the constructor, in the order the sorted and mapped sequence yields its
     * elements.
     */
    public final ArrayList sessions;
    /**
     * Null when there are no events, when the newest event is 15 minutes old or older, or when
     * findItem returns null.
     */
    public final AbstractIconItem lastSession;

    public PlayStatsReader(Database database, Marker2 launcher) {
        ArrayList arrayList = new ArrayList();
        this.sessions = arrayList;
        // Read once, so the query's upper bound, the 15-minute check and the window span all use
        // the same instant; 1209600000 ms is 14 × 24 × 3600 × 1000.
        long currentTimeMillis = System.currentTimeMillis();
        // Start of the 14-day window.
        long start = currentTimeMillis - 1209600000;
        IconPack iconPack = database.iconPack();
        
        
        // BETWEEN includes both bounds, and ascending date order makes the last row the newest
        // event; the 2 matches the two placeholders bound next.
        SqlQuery query = SqlQuery.acquire("\n        SELECT * FROM Oc\n        WHERE (date BETWEEN (?) AND (?))\n            AND (flags & " + 4 + " != 0)\n        ORDER BY date ASC\n        ", 2);

        query.bindLong(1, start);
        query.bindLong(2, currentTimeMillis);
        RoomStore store = iconPack.database;
        store.assertNotSuspendingTransaction();
        Cursor cursor = store.query(query);
        UsageEvent[] events;
        try {
            int dateIndex = CursorUtils.getColumnIndexOrThrow(cursor, "date");
            int timeZoneOffsetIndex = CursorUtils.getColumnIndexOrThrow(cursor, "time_zone_offset");
            int durationIndex = CursorUtils.getColumnIndexOrThrow(cursor, "duration");
            int flagsIndex = CursorUtils.getColumnIndexOrThrow(cursor, "flags");
            int itemIdIndex = CursorUtils.getColumnIndexOrThrow(cursor, "item_id");
            int itemTypeIndex = CursorUtils.getColumnIndexOrThrow(cursor, "item_type");
            // Sized from getCount, and rows are stored in cursor order, so the array keeps the
            // query's date order.
            UsageEvent[] rows = new UsageEvent[cursor.getCount()];
            int row = 0;
            while (cursor.moveToNext()) {
                rows[row] = new UsageEvent(cursor.getLong(dateIndex), cursor.getInt(timeZoneOffsetIndex), cursor.getInt(durationIndex), new PackedId(cursor.getInt(itemIdIndex), cursor.getInt(itemTypeIndex)), cursor.getInt(flagsIndex));
                row++;
            }
            events = rows;
        } finally {
            // Runs even if getColumnIndexOrThrow fails on a missing column, so the cursor and the
            // query are always released.
            cursor.close();
            query.release();
        }

        List eventList = Arrays.asList(events);
        AbstractIconItem lastItem = null;
        // The most recent event counts as the last session.
        UsageEvent lastEvent = (UsageEvent) ListUtils.lastOrNull(eventList);
        // Rows arrive in ascending date order, so the last element is the newest event, and an
        // empty result skips the check entirely.
        if (lastEvent != null) {
            // Only if it happened within the last 15 minutes.
            if (lastEvent.date > currentTimeMillis - 900000) {
            } else {
                lastEvent = null;
            }
            if (lastEvent != null) {
                lastItem = ((ItemRepository) launcher).findItem(lastEvent.item, true);
            }
        }
        this.lastSession = lastItem;
        // Always 1209600000 here, because start was derived from the same currentTimeMillis.
        long span = currentTimeMillis - start;
        LinkedHashMap scores = new LinkedHashMap();
        WeightCurve curve = new WeightCurve(56, buckets);
        int size = eventList.size();
        for (int i = 0; i < size; i++) {
            UsageEvent event = (UsageEvent) eventList.get(i);
            // Weight each event by its position in the window and sum the weights per item.
            double d = ((double) (event.date - start)) / (double) span;
            // Example: with 56 weights, an event 7 days after start gives d = 0.5 and d2 = 28, so
            // it uses weights[28]. An event at exactly now gives d = 1, which is clamped by the
            // check below.
            double d2 = d * ((double) curve.weights.length);
            int index = (int) d2;
            double[] weights = curve.weights;
            int lastIndex;
            // Negative indexes use the first weight, and indexes at or past curve.lastIndex use
            // weights[lastIndex], so out-of-range dates still get a weight.
            double weight = index < 0 ? weights[0] : index >= (lastIndex = curve.lastIndex) ? weights[lastIndex] : weights[index];
            Double previous = (Double) scores.get(event.item);
            // A repeated item adds to its running sum, and LinkedHashMap keeps items in the order
            // they were first seen.
            scores.put(event.item, Double.valueOf((previous != null ? previous : 0) + weight));
        }

        
        List result;
        // Returns an empty list, a singleton list, or an ArrayList sized to the map, depending on
        // how many entries there are.
        if (scores.size() == 0) {
            result = Collections.emptyList();
        } else {
            Iterator it = scores.entrySet().iterator();
            if (!it.hasNext()) {
                result = Collections.emptyList();
            } else {
                Map.Entry next = (Map.Entry) it.next();
                if (!it.hasNext()) {
                    result = Collections.singletonList(new PointPair(next.getKey(), next.getValue()));
                } else {
                    ArrayList pairs = new ArrayList(scores.size());
                    pairs.add(new PointPair(next.getKey(), next.getValue()));
                    do {
                        Map.Entry next2 = (Map.Entry) it.next();
                        pairs.add(new PointPair(next2.getKey(), next2.getValue()));
                    } while (it.hasNext());
                    result = pairs;
                }
            }
        }
        Iterable iterable = (Iterable) result;

        // The descending flag and the DialogActionHandler2(19) instance become the
        // FilteredIterable's fields, which its FilteredIterator reads during iteration.
        FilteredIterable instance = new FilteredIterable(kotlin.collections.CollectionsKt.asSequence(iterable), true, 
            new DialogActionHandler2(19));

        FieldComparator fieldComparator = new FieldComparator(1);

        // A Kotlin sequence sort is lazy, so the sorting only happens when the loop below
        // iterates.
        kotlin.sequences.Sequence step = kotlin.sequences.SequencesKt.sortedWith(instance, fieldComparator);
        UiActionDispatcher uiActionDispatcher = new UiActionDispatcher(7, launcher);

        FilteredIterable items = SequenceOps.mapNotNull(step, uiActionDispatcher);

        // Draining the sequence here runs every lazy step above exactly once, inside the
        // constructor.
        FilteredIterator iterator = new FilteredIterator(items);
        while (iterator.hasNext()) {
            arrayList.add(iterator.next());
        }
    }
}
