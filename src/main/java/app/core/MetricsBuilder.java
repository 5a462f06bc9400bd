/*
 * Mutable fields set in any order; build passes them on as they are, nulls included, to
 * DroppedEventMetrics.
 */
package app.core;

import java.util.List;

// Collects the parts of a DroppedEventMetrics.
public final class MetricsBuilder {
    public Object kind;
    public List<DroppedEventMetrics.Source> target;
    public Object executor;
    public String label;

    public DroppedEventMetrics build() {
        return new DroppedEventMetrics(kind, target, executor, label);
    }
}
