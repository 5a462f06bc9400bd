/*
 * Abstract store whose subclasses insert shortcut rows and map event keys to items; the mapper
 * given at construction is kept for them to apply to click events.
 */
package app.core;

/** Stores shortcut rows and turns click events into items; the mapper adjusts each event first. */
public abstract class ItemDao {
    public final EventMapper mapper;

    public ItemDao(EventMapper mapper) {
        this.mapper = mapper;
    }

    public abstract void insert(ShortcutEntity entity);

    public abstract Object toItem(EventKey key);

    /** Maps an event before its key is taken. */
    public interface EventMapper {
        Object transform(ClickEvent event);
    }
}
