/*
 * Coroutine body that gathers the available entries of the icon pack source's repository into one
 * new list. It walks the repository's shortcuts and then its installed items, keeping each one
 * whose isAvailable returns true, so shortcuts come first. invoke makes a fresh instance through
 * create and returns invokeSuspend's list directly as the result.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;

public final class FilterItemsCoroutine extends SuspendLambda
    implements Function2 {

    public final IconPackSource source;

    public FilterItemsCoroutine(IconPackSource iconPackSource, kotlin.coroutines.Continuation continuation2) {

        super(2, continuation2);
        this.source = iconPackSource;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation2, Object obj) {
        return new FilterItemsCoroutine(this.source, continuation2);
    }

    @Override
    public final Object invoke(
            Object obj,
            Object obj2) {
        return ((FilterItemsCoroutine) create((kotlin.coroutines.Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj))
                .invokeSuspend(UnitResult.instance);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecker.throwOnFailure(obj);
        // The result is a new list, empty when nothing is available, and never null.
        ArrayList arrayList = new ArrayList();
        Marker2 marker2 = this.source.repository;

        // The repository field is typed Marker2, so a repository of any other class fails this
        // cast with ClassCastException.
        Iterator it = ((ShortcutRepository) marker2).getShortcuts().iterator();
        while (it.hasNext()) {
            Object next = it.next();
            DatabaseShortcutItem shortcutItem = (DatabaseShortcutItem) next;
            if (shortcutItem.isAvailable()) {
                arrayList.add(next);
            }
        }
        // Installed items are appended after the shortcuts with no deduplication, so an entry
        // returned by both calls appears twice.
        Iterator it2 = ((ShortcutRepository) marker2).getInstalledItems().iterator();
        while (it2.hasNext()) {
            Object next2 = it2.next();
            ShortcutItem shortcutAction = (ShortcutItem) next2;
            if (shortcutAction.isAvailable()) {
                arrayList.add(next2);
            }
        }
        return arrayList;
    }
}
