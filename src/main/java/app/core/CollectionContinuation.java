/*
 * Saved state for a suspending call into ShapeAppearanceModelBuilder.load: the fields keep the
 * collection, iterator, cursor and other locals alive across suspension, and label records where
 * load resumes.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;

public final class CollectionContinuation extends Continuation {
    public Collection collection;
    public DatabaseShortcutItem cursor;
    public int label;
    public Object result;
    public final ShapeAppearanceModelBuilder loader;
    public AbstractIconItem sink;
    public Iterator iterator;
    public Range page;
    public Visitor key;

    public CollectionContinuation(final ShapeAppearanceModelBuilder shapeAppearanceModelBuilder, final Continuation continuation) {
        super(continuation);
        this.loader = shapeAppearanceModelBuilder;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The top bit of label marks a resumed call before load is re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return this.loader.load(null, this);
    }
}
