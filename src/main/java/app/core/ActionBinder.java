/*
 * Serves as a base for subclasses that use its two untyped fields, receiver and host, in one of
 * several ways, each tied to a constructor. With a ReceiverHost, registerReceiver and
 * unregisterReceiver manage a DeviceStateReceiver for the filter that createFilter builds. The
 * no-arg form makes both fields SparseIntArray caches, and countRows and getRowOffset lay items
 * out in a grid from getSpanSize. With a Context in receiver, wrapMenuItem caches wrappers in
 * host. Each method casts the fields to its own types, so it only works after the constructor that
 * stored those types.
 */
package app.core;

import android.content.Context;
import android.content.IntentFilter;
import android.util.SparseIntArray;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.collection.SimpleArrayMap;
import androidx.core.internal.view.SupportMenuItem;

import java.util.Collection;

public abstract class ActionBinder
{
    /**
     * Holds a DeviceStateReceiver, a Context or a SparseIntArray, depending on the constructor and
     * on what registerReceiver last stored.
     */
    public Object receiver;
    /**
     * Holds a ReceiverHost, a Collection, a SimpleArrayMap of menu wrappers or a SparseIntArray;
     * each method casts it to the type it needs.
     */
    public Object host;

    /**
     * Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
     * registered; that exception is swallowed, so calling this twice is harmless.
     */
    public void unregisterReceiver() {
        final DeviceStateReceiver receiver = (DeviceStateReceiver) this.receiver;
        if (receiver != null) {
            try {
                ((ReceiverHost)this.host).context.unregisterReceiver(receiver);
            }
            catch (IllegalArgumentException ex) {}
            // With the field cleared, the next registerReceiver builds a fresh
            // DeviceStateReceiver.
            this.receiver = null;
        }
    }

    /**
     * A non-null host is treated as a Collection and turned into a flow directly, with mode 1.
     * Otherwise the flow comes from an ItemsSupplier bound to this binder.
     */
    public synchronized kotlinx.coroutines.flow.Flow getItems() {
        if (((Collection)this.host) != null) {
            return new FallbackPreference(1, (Iterable)((Collection)this.host));
        }
        return new FallbackPreference(new ItemsSupplier(this, null));
    }

    public void clearCache() {
        ((SparseIntArray) this.receiver).clear();
    }

    public abstract CoroutineAction createItems();

    public abstract int getItemCount();

    public abstract void refresh();

    public void registerReceiver() {
        // Unregistering first keeps repeated calls from leaving two registrations behind.
        this.unregisterReceiver();
        IntentFilter intentFilter = this.createFilter();
        // An empty filter returns here, after the unregister, so nothing stays registered.
        if (intentFilter.countActions() == 0) {
            return;
        }
        if ((DeviceStateReceiver) receiver == null) {
            receiver = (Object) new DeviceStateReceiver(1, this);
        }
        ((ReceiverHost)host).context.registerReceiver((DeviceStateReceiver)receiver, intentFilter);
    }

    public abstract IntentFilter createFilter();

    /**
     * Returns the zero-based row of the item at position in a grid that is width spans wide. For
     * example, with every span 1, width 3 and position 4, the loop ends with n = 1 and spanCount =
     * 1. Since 1 + 1 ≤ 3, the result is row 1.
     */
    public int countRows(int position, int width) {
        int spanSize = this.getSpanSize(position);
        int spanCount = 0;
        int n = 0;
        for (int i = 0; i < position; ++i) {
            final int spanSize2 = this.getSpanSize(i);
            spanCount += spanSize2;
            if (spanCount == width) {
                ++n;
                spanCount = 0;
            }
            else if (spanCount > width) {
                ++n;
                spanCount = spanSize2;
            }
        }
        int n2 = n;
        // If the item itself does not fit in the space left, it starts the next row.
        if (spanCount + spanSize > width) {
            n2 = n + 1;
        }
        return n2;
    }

    public MenuItem wrapMenuItem(final MenuItem menuItem) {
        if (menuItem instanceof SupportMenuItem) {
            final SupportMenuItem key = (SupportMenuItem)menuItem;
            // The wrapper cache is created on first use, so wrapping the same key twice returns
            // the same MenuItemWrapperICS.
            if ((SimpleArrayMap)this.host == null) {
                this.host = new SimpleArrayMap(0);
            }
            MenuItem menuItem2;
            if ((menuItem2 = (MenuItem) ((SimpleArrayMap)this.host).get(key)) == null) {
                // In this use, receiver must hold the Context the wrapper needs.
                menuItem2 = (MenuItem) new MenuItemWrapperICS((Context)this.receiver, key);
                ((SimpleArrayMap)this.host).put((SupportMenuItem)key, menuItem2);
            }
            return menuItem2;
        }
        return menuItem;
    }

    public abstract int getSpanSize(final int p0);

    /**
     * Returns the span column where item n starts within its row, for a row n2 spans wide. With
     * every span 1, n = 4 and n2 = 3, the loop leaves spanCount = 1, and since 1 + 1 ≤ 3 the
     * offset is 1.
     */
    public int getRowOffset(final int n, final int n2) {
        final int spanSize = this.getSpanSize(n);
        // An item as wide as the row always starts at column 0.
        if (spanSize == n2) {
            return 0;
        }
        int spanCount = 0;
        for (int i = 0; i < n; ++i) {
            final int spanSize2 = this.getSpanSize(i);
            spanCount += spanSize2;
            if (spanCount == n2) {
                spanCount = 0;
            }
            else if (spanCount > n2) {
                spanCount = spanSize2;
            }
        }
        int n3;
        // An item that does not fit in the rest of the row wraps, so it starts at column 0.
        if (spanSize + spanCount > n2) {
            n3 = 0;
        }
        else {
            n3 = spanCount;
        }
        return n3;
    }

    public ActionBinder(Object receiver) {
        this.receiver = receiver;
    }

    public ActionBinder(final ReceiverHost host) {
        this.host = host;
    }

    /**
     * Both fields become SparseIntArray caches, but clearCache empties only receiver.
     */
    public ActionBinder() {
        this.receiver = new SparseIntArray();
        this.host = new SparseIntArray();
    }
}
