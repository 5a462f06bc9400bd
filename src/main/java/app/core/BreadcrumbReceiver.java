/*
 * Records event names in order and keeps only the latest 64.
 */
package app.core;

import android.os.Bundle;

import java.util.ArrayDeque;

// Keeps the names of the most recent logged events as breadcrumbs.
public final class BreadcrumbReceiver implements EventReceiver {
    public final ArrayDeque<String> breadcrumbs = new ArrayDeque<>();

    @Override
    public synchronized void onEvent(String name, Bundle params) {
        // Once 64 names are held, the oldest is dropped before the new one goes in.
        if (breadcrumbs.size() == 64) breadcrumbs.removeFirst();
        breadcrumbs.addLast(name);
    }
}
