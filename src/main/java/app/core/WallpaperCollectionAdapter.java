/*
 * Turns caller-supplied top rows, wallpapers grouped by category and bottom rows into one flat,
 * immutable list for the base adapter. setData numbers every row with a SortIndex and indexes the
 * MenuItem2 rows; buildItems flattens the three sections; setItems rebuilds the ItemPositions
 * layout for that list. A category shows only its thumbnail unless its key is in selectedKeys.
 * setSelected edits that list, and refresh re-renders and updates the activity's back-press
 * callback. onCreateViewHolder chooses a holder and click listener by layout resource id.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;
import dralalio.launcher.util.SwitchCaseException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class WallpaperCollectionAdapter extends ItemClickCallback {
    public final WallpaperCollectionActivity hostActivity;
    public final WallpaperCollectionActivity activity;
    /**
     * Keys of the categories shown expanded. setSelected adds a key only when it is absent, so
     * through that method each key appears at most once.
     */
    public final ArrayList<String> selectedKeys;
    /**
     * firstSection, bottomSection and sections start as ContextHolder.EMPTY, so buildItems yields
     * an empty list until setData replaces them.
     */
    public List firstSection;
    public Object bottomSection;
    public Object sections;
    /**
     * Set in setData and sized by the number of MenuItem2 rows in the top list; bottomIndexes does
     * the same for the bottom rows.
     */
    public AppComponent categoryIndexes;
    public AppComponent bottomIndexes;
    public static final Companion Companion = new Companion();
    /**
     * Starts empty and is replaced on every setItems call.
     */
    public ItemPositions layout = new ItemPositions(java.util.Collections.emptyList());

    @Override
    public void setItems(List<?> items) {
        // Rebuilt before super.setItems runs, so layout already describes the new list at that
        // point.
        layout = new ItemPositions(items);
        super.setItems(items);
    }

    public WallpaperCollectionAdapter(WallpaperCollectionActivity fragment,
                                      WallpaperCollectionActivity activity2) {
        super(SortableItem.class);
        this.hostActivity = fragment;
        this.activity = activity2;
        this.firstSection = ContextHolder.EMPTY;
        this.bottomSection = ContextHolder.EMPTY;
        this.sections = ContextHolder.EMPTY;
        this.selectedKeys = new ArrayList();
    }

    // Reads the theme colors used by the wallpaper collection views.
    public static ThemeColors resolveThemeColors(WallpaperCollectionAdapter adapter, Context context) {
        WallpaperCollectionColors c = resolveColors(adapter, context);
        ThemeColors colors = new ThemeColors(c.white, c.scrim, c.rippleColor);
        colors.backgroundColor = c.secondaryBackground;
        colors.iconTint = c.onBackground;
        return colors;
    }

    public static final WallpaperCollectionColors resolveColors(WallpaperCollectionAdapter adapter, Context context) {
        // The order of this attribute array fixes the indexes read below: 0 is the ripple, 1 the
        // secondary background and 2 the on-background color.
        TypedArray array = context.obtainStyledAttributes(new int[]{R.attr.onBackgroundRippleColor,
                R.attr.backgroundColorSecondary, R.attr.onBackgroundColor});
        try {
            int white = ColorResolver.getColor(context, R.color.white);
            // getColorOrThrow throws when the theme leaves the attribute undefined, so a theme
            // missing any of the three fails here.
            int rippleColor = androidx.core.content.res.TypedArrayKt.getColorOrThrow(array, 0);
            int scrim = ColorResolver.getColor(context, R.color.scrim);
            int secondaryBackground = androidx.core.content.res.TypedArrayKt.getColorOrThrow(array, 1);
            int onBackground = androidx.core.content.res.TypedArrayKt.getColorOrThrow(array, 2);
            return new WallpaperCollectionColors(white, rippleColor, scrim, secondaryBackground, onBackground);
        } finally {
            // Recycled in finally, so the TypedArray is released even when a color lookup throws.
            array.recycle();
        }
    }

    public final ItemList buildItems() {
        ItemList items = KoinGlobals.newBoundedList();
        // The top rows come first, then the bottom section, then the categories. For example, with
        // categories A (3 tiles) and B and only A selected, the list ends with header A, 3 tiles,
        // spacer A and thumbnail B.
        items.addAll((Collection) this.firstSection);
        items.addAll((Collection) this.bottomSection);
        for (WallpaperSection wallpaperSection : (List<WallpaperSection>) this.sections) {
            if (selectedKeys.contains(wallpaperSection.key)) {
                items.add(wallpaperSection.header);
                items.addAll((Collection) wallpaperSection.items);
                CategorySpacer categorySpacer = wallpaperSection.spacer;
                if (categorySpacer != null) {
                    items.add(categorySpacer);
                }
            } else {
                // A collapsed category contributes its thumbnail alone.
                items.add(wallpaperSection.thumbnail);
            }
        }
        return KoinGlobals.makeImmutable(items);
    }

    public final void refresh() {
        setItems(buildItems());
        WallpaperCollectionActivity wallpaperCollectionActivity = this.activity;
        if (wallpaperCollectionActivity != null) {
            ArrayList arrayList = selectedKeys;
            // The back-press callback is enabled only while selectedKeys is non-empty and is
            // disabled again once the last key is removed.
            androidx.activity.OnBackPressedCallback toggleAction = wallpaperCollectionActivity.onResumeCallback;
            (toggleAction == null ? null : toggleAction).setEnabled(!arrayList.isEmpty());
        }
    }

    public final void setSelected(String key, boolean selected) {
        ArrayList arrayList = selectedKeys;
        // Four cases: selected and present returns at once; neither selected nor present does
        // nothing. Adding an absent key or removing a present one changes the list and calls
        // refresh.
        boolean contains = arrayList.contains(key);
        if (selected && contains) {
            return;
        }
        if (selected || contains) {
            if (selected) {
                arrayList.add(key);
            } else {
                arrayList.remove(key);
            }
            refresh();
        }
    }

    public final void setData(List list, List wallpapers, List toggleKeys) {
        // Numbers the top rows in group 1 in list order. An item that already has a sortIndex
        // throws, so the same item objects cannot be passed to setData twice.
        Iterator firstIterator = ((Iterable) list).iterator();
        int i = 0;
        while (firstIterator.hasNext()) {
            Object next = firstIterator.next();
            int i2 = i + 1;
            // The counter only goes negative after int overflow, which is reported instead of
            // wrapping.
            if (i >= 0) {
                SortableItem item = (SortableItem) next;
                SortIndex sortKey = new SortIndex(1, i);
                if (item.sortIndex == null) {
                    item.sortIndex = sortKey;
                } else {
                    throw new IllegalStateException("sortIndex can only be set once");
                }
                i = i2;
            } else {
                KoinGlobals.throwIndexOverflow();
                throw null;
            }
        }
        // MenuItem2 rows in the top list are collected, sorted by Lookup.sortedCopy and given
        // 0-based indexes in that sorted order.
        Iterator menuIterator = ((Iterable) list).iterator();
        ArrayList arrayList = new ArrayList();
        while (true) {
            if (!menuIterator.hasNext()) {
                break;
            }
            Object next2 = menuIterator.next();
            SortableItem candidate = (SortableItem) next2;
            boolean z = candidate instanceof MenuItem2;
            MenuItem2 menuItem = z ? (MenuItem2) next2 : null;
            if (menuItem != null) {
                arrayList.add(menuItem);
            }
        }
        List sortedCopy = Lookup.sortedCopy(arrayList);
        this.categoryIndexes = new AppComponent(sortedCopy.size());
        int i3 = 0;
        for (Object next3 : sortedCopy) {
            int i4 = i3 + 1;
            if (i3 >= 0) {
                ((MenuItem2) next3).index = i3;
                i3 = i4;
            } else {
                KoinGlobals.throwIndexOverflow();
                throw null;
            }
        }
        this.firstSection = list;
        // Groups the wallpapers by category, keeping first-seen order. Each group holds at least
        // one tile because it is created only while adding one, so Lookup.first below always finds
        // an element.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator wallpaperIterator = ((Iterable) wallpapers).iterator();
        while (wallpaperIterator.hasNext()) {
            Object next4 = wallpaperIterator.next();
            String category = ((WallpaperInfo) next4).category;
            Object group = linkedHashMap.get(category);
            if (group == null) {
                group = new ArrayList();
                linkedHashMap.put(category, group);
            }
            ((List) group).add(new WallpaperTile((WallpaperInfo) next4, null));
        }
        ItemList itemList = KoinGlobals.newBoundedList();
        int size = linkedHashMap.size();
        int i5 = 0;
        int i6 = 0;
        // Categories are ordered by FieldComparator(10) and the tiles within each by
        // FieldComparator(11). The first sorted tile supplies the thumbnail image.
        for (Map.Entry entry : (List<Map.Entry>) Lookup.sortedWith(linkedHashMap.entrySet(), new FieldComparator(10))) {
            String key = (String) entry.getKey();
            List sortedWith = Lookup.sortedWith((List) entry.getValue(), new FieldComparator(11));
            WallpaperTile wallpaperEntry = (WallpaperTile) Lookup.first(sortedWith);
            int i7 = i6 + 1;
            // One counter runs across all categories. For a first category with 3 tiles: header
            // (2,0), thumbnail (2,1), tiles (2,2) to (2,4), spacer (2,5). The next header then
            // gets (2,6).
            CategoryHeader categoryHeader = new CategoryHeader(key, new SortIndex(2, i6));
            i6 += 2;
            CategoryThumbnail categoryThumbnail = new CategoryThumbnail(wallpaperEntry.info, new SortIndex(2, i7));
            for (Object next5 : (List) sortedWith) {
                SortableItem entryItem = (WallpaperTile) next5;
                int i8 = i6 + 1;
                SortIndex entrySortKey = new SortIndex(2, i6);
                if (entryItem.sortIndex == null) {
                    entryItem.sortIndex = entrySortKey;
                } else {
                    throw new IllegalStateException("sortIndex can only be set once");
                }
                i6 = i8;
            }
            // The last category gets no trailing spacer.
            itemList.add(new WallpaperSection(key, sortedWith, categoryHeader, categoryThumbnail, i5 == size - 1 ? null : new CategorySpacer(key, new SortIndex(2, i6++))));
            // i5 counts the categories handled so far, so only the entry at size - 1 is built
            // without a spacer.
            i5++;
        }
        this.sections = KoinGlobals.makeImmutable(itemList);
        // Bottom rows are numbered in group 3 under the same once-only rule.
        Iterator toggleIterator = ((Iterable) toggleKeys).iterator();
        int i9 = 0;
        while (toggleIterator.hasNext()) {
            Object next6 = toggleIterator.next();
            int i10 = i9 + 1;
            if (i9 >= 0) {
                SortableItem toggleItem = (SortableItem) next6;
                SortIndex toggleSortKey = new SortIndex(3, i9);
                if (toggleItem.sortIndex == null) {
                    toggleItem.sortIndex = toggleSortKey;
                } else {
                    throw new IllegalStateException("sortIndex can only be set once");
                }
                i9 = i10;
            } else {
                KoinGlobals.throwIndexOverflow();
                throw null;
            }
        }
        // MenuItem2 rows in toggleKeys get their own 0-based indexes in sorted order, counted
        // separately from the top list.
        ArrayList arrayList2 = new ArrayList();
        Iterator toggleMenuIterator = ((Iterable) toggleKeys).iterator();
        while (true) {
            if (toggleMenuIterator.hasNext()) {
                Object next7 = toggleMenuIterator.next();
                SortableItem toggleCandidate = (SortableItem) next7;
                boolean z2 = toggleCandidate instanceof MenuItem2;
                Object toggleMenuItem = z2 ? (MenuItem2) next7 : null;
                if (toggleMenuItem != null) {
                    arrayList2.add(toggleMenuItem);
                }
            } else {
                List sortedCopy2 = Lookup.sortedCopy(arrayList2);
                this.bottomIndexes = new AppComponent(sortedCopy2.size());
                int i11 = 0;
                for (Object next8 : sortedCopy2) {
                    int i12 = i11 + 1;
                    if (i11 >= 0) {
                        ((MenuItem2) next8).index = i11;
                        i11 = i12;
                    } else {
                        KoinGlobals.throwIndexOverflow();
                        throw null;
                    }
                }
                ItemList itemList2 = KoinGlobals.newBoundedList();
                // The leading spacer takes index -1, below the 0-based indexes given to toggleKeys
                // above.
                itemList2.add(new CategorySpacer("", new SortIndex(3, -1)));
                itemList2.addAll((Collection) toggleKeys);
                this.bottomSection = KoinGlobals.makeImmutable(itemList2);
                // Calls setItems directly rather than refresh, so the back-press callback is left
                // unchanged here.
                setItems(buildItems());
                return;
            }
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(View v, int viewType) {
        // viewType is a layout resource id. Header and thumbnail rows both use
        // CategoryClickHandler, with arguments 1 and 0, and any other id throws
        // SwitchCaseException.
        switch (viewType) {
            case R.layout.wallpaper_collection_category_header: {
                StatusViewHolder headerHolder = new StatusViewHolder(this, v);
                CategoryClickHandler headerListener = new CategoryClickHandler(this, 1);
                attachListener(headerHolder, v, headerListener);
                return headerHolder;
            }
            case R.layout.wallpaper_collection_category_spacer:
                return new SpacerViewHolder(v, 6);
            case R.layout.wallpaper_collection_category_thumbnail: {
                ThemeItemViewHolder thumbnailHolder = new ThemeItemViewHolder(this, v);
                CategoryClickHandler thumbnailListener = new CategoryClickHandler(this, 0);
                attachListener(thumbnailHolder, v, thumbnailListener);
                return thumbnailHolder;
            }
            case R.layout.wallpaper_collection_text_card: {
                StatusViewHolder textCardHolder = new StatusViewHolder(v);
                Intent2 intent2 = new Intent2(9);
                attachListener(textCardHolder, v, intent2);
                return textCardHolder;
            }
            case R.layout.wallpaper_collection_wallpaper_tile: {
                WallpaperItem wallpaperItem = new WallpaperItem(this, v);
                // The listener receives both this adapter and the tile holder it is attached to.
                ActionHandler2 action = new ActionHandler2(this, 16, wallpaperItem);
                attachListener(wallpaperItem, v, action);
                return wallpaperItem;
            }
            case R.layout.dialog_sheet_tile_no_selection_indicator: {
                MultiTypeViewHolder tileHolder = new MultiTypeViewHolder(this, v);
                Intent2 tileListener = new Intent2(8);
                attachListener(tileHolder, v, tileListener);
                return tileHolder;
            }
            default:
                throw new SwitchCaseException(viewType);
        }
    }
}
