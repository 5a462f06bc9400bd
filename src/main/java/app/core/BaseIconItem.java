/*
 * Immutable description of one icon pack entry. Subclasses decide how loadDrawable produces the
 * image and what getCacheKey returns. Loaded drawables are cached under that key.
 */
package app.core;

/** An icon offered by an icon pack: its name and package, and how its drawable is loaded. */
public abstract class BaseIconItem {
    public final String name;
    public final String packageName;
    public final String drawableName;
    public final String category;

    /**
     * All four strings are kept exactly as given. Nothing here checks them for null or empty
     * values.
     */
    public BaseIconItem(String name, String packageName, String drawableName, String category) {
        this.name = name;
        this.packageName = packageName;
        this.drawableName = drawableName;
        this.category = category;
    }

    /** Loads the drawable at size for key; context is the icon pack's controller. */
    public abstract Object loadDrawable(Object context, ObjectFunction shape, int size, IconKey key, boolean ignoreAdaptive, Continuation continuation);

    /** Key under which loaded drawables of this icon are cached. */
    public abstract String getCacheKey(Object context);
}
