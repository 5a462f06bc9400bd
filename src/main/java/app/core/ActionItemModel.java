/*
 * Backs a list row in one of two modes and fills the row's view holder in bind: mode 0 shows a
 * plain icon and title, mode 1 shows a ranked app with a detail line of launch and
 * notification-open counts plus estimated usage time. The constructor fixes the mode and what
 * value and extra hold, and bind casts them back by that mode, so the holder passed in must match
 * it or bind throws.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public final class ActionItemModel extends ActionView {

    /**
     * 0 for the label constructor, 1 for the TopAppInfo one; bind treats any value other than 0 as
     * the detail mode.
     */
    public final int mode;
    public final Object value;
    public final Object extra;

    public ActionItemModel(Drawable icon, String title) {
        super(0);
        mode = 0;
        value = title;
        extra = icon;
    }

    public ActionItemModel(TopAppInfo info) {
        super(2, HelpIdCounter.generateId(info.itemInfo.itemKey));
        mode = 1;
        value = info;
        extra = info.itemInfo;
    }

    @Override
    public final void bind(ItemRecord state) {
        switch (mode) {

            case 0: {
                boolean passcode_0 = state instanceof LabelState;
                if (!passcode_0) {
                    throw new IllegalArgumentException("Failed requirement.");
                } else {
                    LabelState labelState = (LabelState) state;
                    // When bit 2 of the inherited flags is set, the label keeps its icon but shows
                    // an empty title.
                    boolean passcode_1 = (flags & 2) == 2;
                    String title = passcode_1 ? "" : (String) value;
                    labelState.title.setText(title);
                    Drawable icon = (Drawable) extra;
                    labelState.icon.setImageDrawable(icon);
                }
                break;
            }

            default: {
                boolean passcode_0 = state instanceof DetailState;
                if (!passcode_0) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                SpannableStringBuilder builder = new SpannableStringBuilder();
                // Each icon is a span laid over a one-space placeholder appended with it.
                builder.append(
                        " ",
                        DrawableSpan.drawable(state.itemView.getContext(), R.drawable.ic_ip_act_launch),
                        0
                );

                TopAppInfo info = (TopAppInfo) value;
                int nm = info.notificationOpenCount;
                // The message icon, after a slash, appears only when the app has any notification
                // opens.
                if (nm != 0) {
                    builder.append('/');
                    builder.append(
                            " ",
                            DrawableSpan.drawable(
                                    state.itemView.getContext(), R.drawable.ic_ip_act_message),
                            0
                    );
                }

                // A narrow no-break space and a multiplication sign sit between the icons and the
                // count, giving an icon followed by something like ×42.
                builder.append('\u202f');
                builder.append('\u00d7');
                // Launches and notification opens are shown as one total; a negative sum, which an
                // int overflow of large counts would also give, is rejected.
                int v = info.appLaunchCount + nm;
                if (v < 0) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                String text;
                // Compacts the count by truncation, never rounding up: 999 stays 999, 1234 gives
                // 1.2k, 1999 gives 1.9k, 150000 gives 150k, 2500000 gives 2.5M and 250000000 gives
                // 250M.
                if (0 <= v && v < 1000) {
                    text = String.valueOf(v);
                } else if (1000 <= v && v < 100000) {
                    DecimalFormat df = new DecimalFormat("#.#k");
                    df.setRoundingMode(RoundingMode.DOWN);
                    text = df.format(((double) v) / 1000);
                } else if (100000 <= v && v < 1000000) {
                    text = (v / 1000) + "k";
                } else if (1000000 <= v && v < 100000000) {
                    DecimalFormat df = new DecimalFormat("#.#M");
                    df.setRoundingMode(RoundingMode.DOWN);
                    text = df.format(((double) v) / 1000000);
                } else {
                    text = (v / 1000000) + "M";
                }
                builder.append(text);
                builder.append(" ");

                builder.append(
                        " ",
                        DrawableSpan.drawable(state.itemView.getContext(), R.drawable.ic_ip_act_clock),
                        0
                );
                builder.append('\u202f');
                builder.append(
                        JobCanceller.formatDuration(
                                info.estimatedUsageDuration,
                                state.itemView.getContext().getResources(),
                                true,
                                true
                        )
                );

                DetailState detailState = (DetailState) state;
                AbstractIconItem itemInfo = (AbstractIconItem) extra;
                detailState.bindRequest(itemInfo);
                // Rank is shown one-based, so index 0 gives a title like #1 followed by the item's
                // string key.
                String title = "#" + (info.index + 1) + " " + itemInfo.stringKey;
                detailState.title.setText(title);
                DetailState.setSpannedText(detailState, 0, builder, 1);
                break;
            }
        }
    }
}
