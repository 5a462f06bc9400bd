/*
 * Observable base that keeps its listeners in insertion order without duplicates.
 */
package app.core;

import java.util.LinkedHashSet;

public abstract class SetBackedBase extends ObservableBase {

    public final LinkedHashSet listeners = new LinkedHashSet();
}
