/*
 * Mutable record of one pending list-change animation: the old and new holders with the start and
 * end offsets.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One pending change animation of a list: the holder leaving (first) and the holder taking its
 * place (second), with the move from the old position to the new one.
 */
public final class ChangeRecord {
    /**
     * The fields stay mutable, so a record can be updated after it is created.
     */
    public RecyclerView.ViewHolder firstHolder;
    public RecyclerView.ViewHolder secondHolder;
    public int fromX;
    public int fromY;
    public int toX;
    public int toY;

    public ChangeRecord(RecyclerView.ViewHolder firstHolder, RecyclerView.ViewHolder secondHolder, int fromX, int fromY, int toX, int toY) {
        this.firstHolder = firstHolder;
        this.secondHolder = secondHolder;
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }

    @Override
    public String toString() {
        // The text labels the record ChangeInfo and shows the old holder first.
        return "ChangeInfo{oldHolder=" + firstHolder + ", newHolder=" + secondHolder + ", fromX=" + fromX
                + ", fromY=" + fromY + ", toX=" + toX + ", toY=" + toY + '}';
    }
}
