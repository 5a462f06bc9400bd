/*
 * Ranks candidates by area: score is the inherited item's width times height, or -1 when either is
 * -1, so a 3 by 4 item (12) sorts after one of unknown size. The start-gravity flag is reported as
 * item type, and matches returns false for every element.
 */
package app.core;

public final class ScoredCandidate extends IndexedElement implements Comparable {
    public final int flag;
    public final int score;

    public ScoredCandidate(int position, Bucket bucket, int index, Slot slot, int flags) {
        super(position, bucket, index);
        this.flag = Strings.isStartGravity(flags, slot.value != 0) ? 1 : 0;
        int width = item.width;
        this.score = (width == -1 || item.height == -1) ? -1 : width * item.height;
    }

    @Override
    public final int getItemType() {
        return this.flag;
    }

    @Override
    public final boolean matches(IndexedElement other) {
        return false;
    }

    @Override
    public final int compareTo(Object other) {
        return Integer.compare(this.score, ((ScoredCandidate) other).score);
    }
}
