/*
 * Carries the data of one account row: the item it belongs to, its text and value, its section and
 * its feedback service. Drops are refused unless a subclass allows them, and each subclass names
 * the row's view type through getItemType.
 */
package app.core;

import android.content.Context;
import android.view.View;

/** A row of an account list: the item it belongs to, its text and value, and its drop rules. */
public abstract class AccountListItem extends ActionView {
    public final Context context;
    public final AbstractIconItem parent;
    public final String text;
    public final long value;
    public final SectionKey sectionKey;
    public final ItemOptions itemOptions;
    public final ItemCallback itemCallback;
    public final boolean firstFlag;
    public boolean host;
    public final AccessibilityDelegate2 accessibilityDelegate;

    public AccountListItem(Context context, AbstractIconItem parent, String text, long value, SectionKey sectionKey, ItemOptions itemOptions, ItemCallback itemCallback, boolean firstFlag, boolean secondFlag, AccessibilityDelegate2 accessibilityDelegate) {
        // value is handed to ActionView as well as kept in this row's own field.
        super(0, value);
        this.context = context;
        this.parent = parent;
        this.text = text;
        this.value = value;
        this.sectionKey = sectionKey;
        this.itemOptions = itemOptions;
        this.itemCallback = itemCallback;
        this.firstFlag = firstFlag;
        // secondFlag is stored as host, the only field that stays writable after construction.
        this.host = secondFlag;
        this.accessibilityDelegate = accessibilityDelegate;
    }

    public boolean canDrop(CoroutineScopeHolder scopeHolder, ItemRecord itemRecord, View view) {
        // Refuses every drop; a row that accepts drops overrides this.
        return false;
    }

    public abstract int getItemType();

    @Override
    public SectionKey getSectionKey() {
        return sectionKey;
    }
}
