/*
 * Builds DatabaseShortcutItem objects from a ShortcutEntity or a JobSpec, giving every item the
 * same retry policy, icon loader and section handler.
 */
package app.core;

/** Builds the launcher's shortcut items from stored shortcut rows and from their saved specs. */
public final class ShortcutItemConverter implements ItemConverter {
    public final RetryPolicy retryPolicy;
    public final Reporter iconLoader;
    public final RequestHandler sections;

    public ShortcutItemConverter(RetryPolicy retryPolicy, Reporter iconLoader, RequestHandler sections) {
        this.retryPolicy = retryPolicy;
        this.iconLoader = iconLoader;
        this.sections = sections;
    }

    @Override
    public AbstractIconItem fromEntity(ShortcutEntity entity) {
        return new DatabaseShortcutItem(entity, retryPolicy, iconLoader, sections);
    }

    /** The reverse of DatabaseShortcutItem.toJobSpec: each spec field goes back to the row field it came from. */
    @Override
    public DatabaseShortcutItem fromSpec(JobSpec spec) {
        // Mapping: tag to packageName, name to className, timestamp to userSerial, data to
        // shortcutId, packageName to intentUris, description to label, retryCount to flags,
        // priority to actionType and attempts to rank; the other slots take empty defaults.
        ShortcutEntity row = new ShortcutEntity(spec.tag, spec.name, spec.timestamp, spec.data, spec.packageName, "",
                spec.description, null, "#", spec.retryCount, null, 0, spec.priority, 0, 0, null, null, spec.attempts, 0);
        row.id = spec.id;
        // A null deadline becomes usage 0, which getSerialNumber reports as never used.
        row.usage = spec.deadline != null ? spec.deadline : 0;
        return new DatabaseShortcutItem(row, retryPolicy, iconLoader, sections);
    }
}
