/*
 * Builds the line's views in code rather than inflating a layout, and attaches them under the
 * given root.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

// Views of one conversation line in a notification card: avatar, sender and message.
public final class ConversationViewHolder {
    public final GestureHelper gestureHelper;
    public final View root;
    public final ImageView avatarView;
    public final TextView senderView;
    public final TextView messageView;

    /**
     * root must be a ViewGroup; otherwise the constructor ends in ClassCastException after the
     * child views are built.
     */
    public ConversationViewHolder(GestureHelper gestureHelper, View root) {
        this.gestureHelper = gestureHelper;
        this.root = root;
        // All views use the root's context, so they take on its theme.
        avatarView = new ImageView(root.getContext());
        senderView = new TextView(root.getContext());
        messageView = new TextView(root.getContext());
        LinearLayout texts = new LinearLayout(root.getContext());
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.addView(senderView);
        texts.addView(messageView);
        // LinearLayout is horizontal by default, so the avatar sits left of the column that has
        // the sender above the message.
        LinearLayout row = new LinearLayout(root.getContext());
        row.addView(avatarView);
        row.addView(texts);
        ((ViewGroup) root).addView(row);
    }
}
