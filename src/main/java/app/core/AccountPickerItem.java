/*
 * A list item variant that accepts every drop and reports item type 0, passing all its constructor
 * arguments unchanged to AccountListItem.
 */
package app.core;

import android.content.Context;
import android.view.View;

public final class AccountPickerItem extends AccountListItem {
    @Override
    public final boolean canDrop(CoroutineScopeHolder coroutineScopeHolder, ItemRecord itemRecord, View view) {
        return true;
    }

    @Override
    public final int getItemType() {
        return 0;
    }

    public AccountPickerItem(Context context, AbstractIconItem iconRequest, String text, long value, SectionKey sectionKey, ItemOptions itemOptions, ItemCallback itemCallback, boolean firstFlag, boolean secondFlag, AccessibilityDelegate2 accessibilityDelegate2) {
        super(context, iconRequest, text, value, sectionKey, itemOptions, itemCallback, firstFlag, secondFlag, accessibilityDelegate2);
    }
}
