/*
 * Comparator whose ordering is chosen by kind, with payload supplying the context that kind needs.
 * Kind 0 orders string keys through a score map held by an ActivityHolder3. Kind 1 orders
 * MaterialButtons of a toggle group. Kind 2 orders MediaControllers by playback state. Any other
 * kind wraps each ListItem in a MessageEntry that uses the payload string, then compares the
 * entries.
 */
package app.core;

import android.media.session.MediaController;
import android.media.session.PlaybackState;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;

public final class OrderingComparator implements Comparator {
    public final int kind;
    public final Object payload;

    public OrderingComparator(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                String str2 = (String) obj2;
                // Kind 0 sorts string keys by their score-map value, highest first, because the
                // arguments to Float.compare are swapped; a missing key throws on unboxing.
                ActivityHolder3 activityHolder3 = (ActivityHolder3) this.payload;
                float floatValue = ((Float) ((java.util.Map) activityHolder3.payload).get(str)).floatValue();
                return Float.compare(((Float) ((java.util.Map) activityHolder3.payload).get(str2)).floatValue(), floatValue);
            case 1:
                MaterialButton materialButton = (MaterialButton) obj;
                MaterialButton materialButton2 = (MaterialButton) obj2;
                // Boolean ordering puts false before true, so unchecked buttons sort first. Ties
                // fall through to pressed state, then to child index. Example: two unchecked,
                // unpressed buttons at indexes 4 and 1 give a positive result, so index 1 comes
                // first.
                int compareTo = Boolean.valueOf(materialButton.isChecked()).compareTo(Boolean.valueOf(materialButton2.isChecked()));
                if (compareTo == 0) {
                    compareTo = Boolean.valueOf(materialButton.isPressed()).compareTo(Boolean.valueOf(materialButton2.isPressed()));
                    if (compareTo == 0) {
                        MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) this.payload;
                        compareTo = Integer.valueOf(materialButtonToggleGroup.indexOfChild(materialButton)).compareTo(Integer.valueOf(materialButtonToggleGroup.indexOfChild(materialButton2)));
                    }
                }
                return compareTo;
            case 2:
                MediaSessionTracker mediaSessionTracker = (MediaSessionTracker) this.payload;
                PlaybackState playbackState = ((MediaController) obj).getPlaybackState();
                // getClass dereferences the tracker, so a null payload throws even though
                // isPlaying is called statically.
                mediaSessionTracker.getClass();
                // Both results are negated, so a playing controller compares as false and a
                // stopped one as true.
                return ComparisonUtils.compareValues(!MediaSessionTracker.isPlaying(playbackState), !MediaSessionTracker.isPlaying(((MediaController) obj2).getPlaybackState()));
            default:
                ListItem listItem = (ListItem) obj;
                String str3 = (String) this.payload;
                // Both entries share a zero Offset and the same payload string, so only the list
                // items can differ.
                return ComparisonUtils.compareValues(new MessageEntry(listItem, new Offset(0, 0), str3), new MessageEntry((ListItem) obj2, new Offset(0, 0), str3));
        }
    }
}
