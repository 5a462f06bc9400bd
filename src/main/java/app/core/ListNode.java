package app.core;

import java.util.List;

/**
 * Parser step that reads one run of digits and splits it among the given numbers.
 */
public final class ListNode {
    public final List<RangeSpec> consumers;

    public ListNode(List<RangeSpec> consumers) {
        this.consumers = consumers;
    }
}
