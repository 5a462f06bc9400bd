package app.core;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * Diffs two item lists for a list differ; items are the same when equal.
 */
public final class ListDiffCallback extends DiffUtil.Callback {
    public final List oldList;
    public final List newList;

    public ListDiffCallback(List oldList, List newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        return java.util.Objects.equals(oldList.get(oldPosition), newList.get(newPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        return areItemsTheSame(oldPosition, newPosition);
    }
}
