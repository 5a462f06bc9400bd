/*
 * Provides many unrelated orderings behind one Comparator, chosen by the kind number fixed at
 * construction. compare casts both arguments to the type that kind expects and then applies a
 * field comparison, a natural ordering or a hand-written rule, so objects of another type fail at
 * the cast with a ClassCastException. Several kinds swap the arguments to get a descending order.
 * scopeOrder is a shared instance of kind 0.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.Scope;

import java.io.File;
import java.util.Comparator;
import java.util.List;
import java.util.WeakHashMap;

public final class MultiKeyComparator implements Comparator {
    /**
     * Shared comparator of kind 0, ordering Scope objects by their scope URI.
     */
    public static final MultiKeyComparator scopeOrder;
    /**
     * Selects the switch branch used by compare; it is final, so an instance keeps one ordering
     * for its whole life.
     */
    public final int kind;

    static {
        MultiKeyComparator multiKeyComparator = new MultiKeyComparator(0);
        scopeOrder = multiKeyComparator;
    }

    public MultiKeyComparator(int i) {
        kind = i;
    }

    // kind selects which ordering is applied
    @Override
    public final int compare(Object obj, Object obj2) {
        int result = 0;
        switch (kind) {
            case 0:
                Scope scope = (Scope) obj;
                Scope scope2 = (Scope) obj2;
                // Plain String ordering of the URIs, so the comparison is case-sensitive.
                return scope.getScopeUri().compareTo(scope2.getScopeUri());
            case 1:
                // The arguments are swapped, so higher order values come first.
                return ComparisonUtils.compare(((OrderedItem) obj2).order, ((OrderedItem) obj).order);
            case 2:
                return ComparisonUtils.compare(((ShortcutItem) obj).title, ((ShortcutItem) obj2).title);
            case 3:
                return ComparisonUtils.compare(((ShortcutItem) obj).title, ((ShortcutItem) obj2).title);
            case 4:
                // The swapped arguments give a descending order of the pair's first value, which
                // must be Comparable.
                return ComparisonUtils.compare((Comparable) ((PointPair) obj2).first, (Comparable) ((PointPair) obj).first);
            case 5:
                return ComparisonUtils.compare(((RankedItem) obj).label, ((RankedItem) obj2).label);
            case 6:
                return ComparisonUtils.compare(((LabeledItem) obj).key, ((LabeledItem) obj2).key);
            case 7:
                return ComparisonUtils.compare(((IndexedItem) obj).index, ((IndexedItem) obj2).index);
            case 8:
                // compares from the fifth character on, then by length
                String str8 = (String) obj;
                String str2 = (String) obj2;
                // Example: "abcdX" against "abcdY" differs at index 4 and returns -1. For "ab"
                // against "abc", min is 2, so the loop never runs and the length rule returns -1.
                int min = Math.min(str8.length(), str2.length());
                for (int i = 4; i < min; i++) {
                    char charAt = str8.charAt(i);
                    char charAt2 = str2.charAt(i);
                    if (charAt != charAt2) {
                        // Whatever magnitude the character comparison yields, the result is
                        // reduced to -1 or 1.
                        return ObjectUtils.compare(charAt, charAt2) < 0 ? -1 : 1;
                    }
                }
                int length = str8.length();
                int length2 = str2.length();
                if (length == length2) {
                    return 0;
                }
                return length < length2 ? -1 : 1;
            case 9:
                View view = (View) obj;
                View view2 = (View) obj2;
                float compare = ViewCompatHelper.getZ(view);
                float compare2 = ViewCompatHelper.getZ(view2);
                // Larger z values sort first, giving a descending order by elevation.
                if (compare > compare2) {
                    result = -1;
                } else if (compare < compare2) {
                    result = 1;
                }
                return result;
            case 10:
                return ComparisonUtils.compare(((ShortcutItem) obj2).rank, ((ShortcutItem) obj).rank);
            case 11:
                return ComparisonUtils.compare(((DeepSearchEntry) obj).key, ((DeepSearchEntry) obj2).key);
            case 12:
                NumberedItem numberedItem = (NumberedItem) obj;
                NumberedItem numberedItem2 = (NumberedItem) obj2;
                // Ascending by number; the sign of the difference gives the order.
                return numberedItem.number - numberedItem2.number;
            case 13:
                return ComparisonUtils.compare((Comparable) ((PointPair) obj2).first, (Comparable) ((PointPair) obj).first);
            case 14:
                return ComparisonUtils.compare(((ShortcutItem) obj2).containerId, ((ShortcutItem) obj).containerId);
            case 15:
                return ComparisonUtils.compare(((File) obj).getName(), ((File) obj2).getName());
            case 16:
                PrefetchTask task = (PrefetchTask) obj;
                PrefetchTask task2 = (PrefetchTask) obj2;
                RecyclerView obj3 = task.recyclerView;
                // Order: tasks with a RecyclerView come before those without, then immediate tasks
                // first, then higher velocity first, then smaller distance first. Example: both
                // tasks have views and are not immediate, with velocities 5 and 3. The result is 3
                // - 5 = -2, so the first task sorts earlier.
                boolean z = obj3 == null;
                RecyclerView obj4 = task2.recyclerView;
                if (z != (obj4 == null)) {
                    if (obj3 != null) {
                        return -1;
                    }
                } else {
                    boolean z2 = task.immediate;
                    if (z2 != task2.immediate) {
                        if (z2) {
                            return -1;
                        }
                    } else {
                        int i3 = task.velocity;
                        int i4 = task2.velocity;
                        if (i3 != i4) {
                            return i4 - i3;
                        }
                        int i5 = task.distance;
                        int i6 = task2.distance;
                        if (i5 != i6) {
                            return i5 - i6;
                        }
                        return 0;
                    }
                }
                // Reached when exactly one task has the RecyclerView, or exactly one is immediate,
                // and that task is the second one, so the first task sorts after it.
                return 1;
            case 17:
                ActionView left = (ActionView) obj;
                ActionView right = (ActionView) obj2;
                // Both views must implement ComparableMeasure; otherwise the pair cannot be
                // ordered and an IllegalArgumentException is thrown.
                if ((left instanceof ComparableMeasure) && (right instanceof ComparableMeasure)) {
                    return ((ComparableMeasure) left).compareWith((ComparableMeasure) right);
                }
                throw new IllegalArgumentException("Failed requirement.");
            case 18:
                return Integer.compare(((TaggedItem) obj).position, ((TaggedItem) obj2).position);
            case 19:
                // Natural ordering of the objects themselves.
                return ((Comparable) obj).compareTo((Comparable) obj2);
            case 20:
                return ComparisonUtils.compare(((SortableEntry) obj).sortKey, ((SortableEntry) obj2).sortKey);
            case 21:
                ListItem listItem = (ListItem) obj;
                ListItem listItem2 = (ListItem) obj2;
                Comparator<String> comparator = String.CASE_INSENSITIVE_ORDER;
                // Labels are converted to Strings and compared ignoring case.
                return comparator.compare(listItem.label.toString(), listItem2.label.toString());
            case 22:
                // The arguments are swapped, so larger lists come first.
                return ComparisonUtils.compare(((List) obj2).size(), ((List) obj).size());
            case 23:
                // The arguments are swapped, so heavier items come first.
                return ComparisonUtils.compare(((WeightedItem) obj2).weight, ((WeightedItem) obj).weight);
            case 24:
                return ComparisonUtils.compare(((SortableEntry) obj).sortKey, ((SortableEntry) obj2).sortKey);
            case 25:
                return ComparisonUtils.compare(((SortableEntry) obj).sortKey, ((SortableEntry) obj2).sortKey);
            case 26:
                PriorityItem priorityItem = (PriorityItem) obj;
                PriorityItem priorityItem2 = (PriorityItem) obj2;
                return priorityItem.priority - priorityItem2.priority;
            case 27:
                return ComparisonUtils.compare(((SortableEntry) obj).sortKey, ((SortableEntry) obj2).sortKey);
            case 28:
                IconPackInfo2 iconPackInfo2 = (IconPackInfo2) obj;
                IconPackInfo2 iconPackInfo22 = (IconPackInfo2) obj2;
                Comparator<String> comparator2 = String.CASE_INSENSITIVE_ORDER;
                return comparator2.compare(iconPackInfo2.name, iconPackInfo22.name);
            default:
                ((NullableItem) obj2).getClass();
                Integer num = 2;
                ((NullableItem) obj).getClass();
                // Compares the constant with itself, so the result does not depend on the items.
                return ComparisonUtils.compare(num, num);
        }
    }
}
