/*
 * Builds HelpItem objects bound to one dialog host and one Android Context, filling in the
 * arguments a caller leaves out according to a bit mask. create$default rewrites each masked
 * argument, looks up texts through the context, and hands the shared dialog host to every item it
 * builds.
 */
package app.core;

import android.content.Context;

public final class HelpItemFactory {
    public final FeatureC dialogHost;
    public final Context context;

    public HelpItemFactory(final FeatureC dialogHost, final Context context) {
        this.dialogHost = dialogHost;
        this.context = context;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public static HelpItem create$default(final HelpItemFactory helpItemFactory, int title, String titleText, int extra, int description, String descriptionText, final int iconRes, final IconTransform helpItemAction, final SectionKey sectionKey, final boolean enabled, final HelpItemStyle helpItemStyle, final long id, HelpItemExtras helpItemExtras, final int mask) {
        // The id defaults run before the text lookups, so with bits 0x1 and 0x2 both set the title
        // text is read for id 0. Bit 0x200 is never tested, so enabled always passes through as
        // given.
        if ((mask & 0x1) != 0x0) {
            title = 0;
        }
        if ((mask & 0x2) != 0x0) {
            titleText = helpItemFactory.context.getString(title);
        }
        if ((mask & 0x4) != 0x0) {
            extra = 2;
        }
        if ((mask & 0x8) != 0x0) {
            description = 0;
        }
        if ((mask & 0x10) != 0x0) {
            // A description id of 0 means there is no text, so the item gets null instead of a
            // resource lookup.
            if (description != 0) {
                descriptionText = helpItemFactory.context.getString(description);
            } else {
                descriptionText = null;
            }
        }
        // From here on, title and description hold plain ints rather than string ids: title
        // becomes 2 or 10, and description becomes iconRes or 0.
        if ((mask & 0x20) != 0x0) {
            title = 2;
        }
        else {
            title = 10;
        }
        if ((mask & 0x40) != 0x0) {
            description = 0;
        }
        else {
            description = iconRes;
        }
        IconTransform helpIcon;
        // Bit 0x80 builds the icon from description. For example, iconRes 5 without bit 0x40 gives
        // an IdIconTransform for 5.
        if ((mask & 0x80) != 0x0) {
            // With mask 0x40 set, description is always 0 here, so setting both 0x40 and 0x80
            // always gives the default icon.
            if (description != 0) {
                helpIcon = new IdIconTransform(description, null);
            }
            else {
                helpIcon = new DefaultIconTransform(2, 0, null);
            }
        }
        else {
            helpIcon = helpItemAction;
        }
        SectionKey key;
        if ((mask & 0x100) != 0x0) {
            key = null;
        }
        else {
            key = sectionKey;
        }
        HelpItemStyle style;
        if ((mask & 0x400) != 0x0) {
            style = HelpItemStyle.DEFAULT;
        }
        else {
            style = helpItemStyle;
        }
        long itemId = id;
        if ((mask & 0x800) != 0x0) {
            // Each defaulted item takes the next counter value.
            itemId = HelpIdCounter.counter.getAndIncrement();
        }
        if ((mask & 0x1000) != 0x0) {
            helpItemExtras = null;
        }
        return new HelpItem(titleText, extra, descriptionText, title, description, helpIcon, helpItemExtras, key, style, enabled, helpItemFactory.dialogHost, itemId);
    }
}
