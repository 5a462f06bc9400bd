/*
 * Builds a flat list of rows in which items are grouped under header rows, and records where each
 * section starts. addItem inserts a header row and a ScrollSection whenever an item's section key
 * differs from the last one, except for SpecialSection keys. appendItem adds an item without that
 * check. getSections returns the recorded sections only once the list is large enough.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class SectionedItemList {
    public static final SectionedItemListCompanion Companion = new SectionedItemListCompanion();
    public final ArrayList allItems;
    public final ArrayList items;
    public SectionKey lastSection;
    public final ArrayList sections;

    public SectionedItemList() {
        this(
                16);
    }

    public SectionedItemList(int capacity) {
        // The no-argument constructor passes 16, which gives max(30, 16) + 16 = 46 initial slots.
        int maxCapacity = Math.max(30, capacity) + capacity;
        ArrayList arrayList = new ArrayList(maxCapacity);
        this.items = arrayList;
        // items and allItems are the same list, so header rows count toward allItems.size().
        this.allItems = arrayList;
        this.sections = new ArrayList(30);
    }

    public final void appendItem(ActionView item) {
        this.items.add(item);
    }

    public final List getSections() {
        ArrayList arrayList = this.sections;
        List list = arrayList;
        // Sections are hidden unless there are at least 6 rows and 3 sections. For example, 10
        // rows with 2 sections return the empty collection.
        if (this.allItems.size() < 6 || arrayList.size() < 3) {
            list = null;
        }
        if (list == null) {
            list = EmptyCollections.INSTANCE;
        }
        return list;
    }

    public final void addItem(ActionView item) {
        SectionKey sectionKey = item.getSectionKey();
        SectionKey sectionKey2 = this.lastSection;
        ArrayList arrayList = this.items;
        if ((sectionKey2 == null || !sectionKey2.equals(sectionKey)) && !(sectionKey instanceof SpecialSection)) {
            // Counted before the header is added: with 4 rows already present, the new section
            // records 5.
            int size = this.allItems.size() + 1;
            ScrollSection scrollSection = new ScrollSection(sectionKey, size);
            ArrayList arrayList2 = this.sections;
            // A section key seen earlier but not directly before cannot start a second section.
            // contains relies on ScrollSection.equals.
            if (arrayList2.contains(scrollSection)) {
                String lastSection = "Section " + sectionKey + " already added. hsi: " + item + ", lastSection: " + this.lastSection + ", lastHsi: " + Lookup.lastOf(this.allItems) + " sectionsSize: " + arrayList2.size() + ", hsiListSize: " + this.allItems.size();
                throw new IllegalStateException(lastSection.toString());
            }
            arrayList2.add(scrollSection);
            arrayList.add(new SectionHeaderRow(sectionKey));
            // lastSection is not updated for SpecialSection items, so an item after one of them
            // that repeats the previous key gets no new header.
            this.lastSection = sectionKey;
        }
        arrayList.add(item);
    }
}
