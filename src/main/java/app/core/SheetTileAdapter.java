/*
 * Creates the view holder for each tile layout in a sheet. The constructor walks the selected
 * tiles of its source once and keeps their layout ids in layoutIds, in first-seen order and
 * without repeats. createViewHolder maps fixed layouts to checkable, message, button, subheader
 * and divider holders, and sends any other id found in layoutIds to SheetOptionTile. An id in
 * neither group throws SwitchCaseException, so a layout must appear among the source's tiles at
 * construction.
 */
package app.core;

import android.content.Context;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.util.SwitchCaseException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SheetTileAdapter extends ItemClickCallback {
    /**
     * Set to 3 in the constructor; the field is not final, so it can be changed later.
     */
    public int columns;
    public final SortScope sortScope;
    public final BadgeStore badges;
    public final AccessibilityDelegate2 delegate;
    /**
     * The same object as delegate, since both fields are set from one argument.
     */
    public final AccessibilityDelegate2 controller;
    public final ValueProducer producer;
    public final ActivityHost activityHost;
    public final UiActionDispatcher owner;
    /**
     * Built once in the constructor from the source as it was at that moment.
     */
    public final Set layoutIds;
    /** The tile tree shown by option sheets; hides the base adapter's flat list. */
    public final TileList items = new TileList();
    public Context context;
    /** Told of the tiles after each toggle. */
    public ResultCallback listener;

    public SheetTileAdapter(ArrayList source, UiActionDispatcher owner, ValueProducer producer, ActivityHost activityHost, SortScope sortScope, BadgeStore badges, AccessibilityDelegate2 delegate) {
        super(SheetTileItem.class, source);
        Set values;

        this.owner = owner;
        this.producer = producer;
        this.activityHost = activityHost;
        this.sortScope = sortScope;
        this.badges = badges;
        this.delegate = delegate;
        this.controller = delegate;
        this.columns = 3;

        // Collect the layout ids of the source's option tiles
        TileSource origin = this.source;
        TileSequence tiles = new TileSequence(new SelectorFunction(4, origin));
        TileOrdering ordering = TileOrdering.natural;
        FilteredIterable filtered = new FilteredIterable(tiles, true, ordering);
        Iterator iterator = filtered.iterator();

        // No ids give the shared empty set and one id a singleton, both immutable. Two or more go
        // into a LinkedHashSet, so ids 7, 9, 7 give {7, 9}.
        if (!iterator.hasNext()) {
            values = Collections.emptySet();
        } else {
            Integer first = ((TileEntry) iterator.next()).value;
            if (!iterator.hasNext()) {
                values = Collections.singleton(first);
            } else {
                LinkedHashSet set = new LinkedHashSet();
                set.add(first);
                while (iterator.hasNext()) {
                    set.add(((TileEntry) iterator.next()).value);
                }

                values = set;
            }
        }

        this.layoutIds = values;
    }

    @Override
    public final BaseViewHolder createViewHolder(View view, int layoutId) {
        // The checkbox, radio button, no-indicator and switch layouts all share
        // SheetCheckableTile.
        if (layoutId != R.layout.dialog_sheet_tile_checkbox &&
                layoutId != R.layout.dialog_sheet_tile_radio_button &&
                layoutId != R.layout.dialog_sheet_tile_no_selection_indicator &&
                layoutId != R.layout.dialog_sheet_tile_switch) {
            // Both message layouts, centred or not, use SheetMessageHolder.
            if (layoutId != R.layout.dialog_sheet_message &&
                    layoutId != R.layout.dialog_sheet_message_centered) {
                // The boolean is true for the primary button and false for the secondary one.
                if (layoutId == R.layout.dialog_sheet_button_primary) {
                    return new SheetButtonTile(this, view, true);
                }
                if (layoutId == R.layout.dialog_sheet_button_secondary) {
                    return new SheetButtonTile(this, view, false);
                }
                if (layoutId == R.layout.dialog_sheet_tile_subheader) {
                    return new SectionHeaderViewHolder(this, view);
                }
                if (layoutId == R.layout.dialog_sheet_tile_divider) {
                    return new SheetDividerTile(view, 5);
                }

                // Boxed to match the Integer values in layoutIds; an id the source did not provide
                // throws here.
                Integer id = layoutId;
                if (!this.layoutIds.contains(id)) {
                    throw new SwitchCaseException(layoutId);
                }

                return new SheetOptionTile(this, view);
            }

            return new SheetMessageHolder(this, view);
        }

        return new SheetCheckableTile(this, view);
    }
}
