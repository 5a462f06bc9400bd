/*
 * A coroutine step that shows a text row. It sets the text and lets the block load the icon into
 * the image view, possibly suspending. Then it animates the divider and the root view to full
 * opacity. label keeps the resume point, so the text and the block run only once.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** Sets the text, runs the block for the icon, then fades the content and divider in. */
public final class ContentRevealTask extends ScopeBlock {
    public final View divider;
    public final TwoArgFunction block;
    public final View rootView;
    public final ImageView iconView;
    public final TextView contentView;
    public final CharSequence text;

    public ContentRevealTask(View divider, TwoArgFunction block, View rootView, ImageView iconView, TextView contentView,
            CharSequence text, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.divider = divider;
        this.block = block;
        this.rootView = rootView;
        this.iconView = iconView;
        this.contentView = contentView;
        this.text = text;
    }

    @Override
    public ScopeBlock copy(kotlin.coroutines.Continuation completion) {
        return new ContentRevealTask(divider, block, rootView, iconView, contentView, text, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultChecker.throwOnFailure(result);
        // On first entry label moves to 1 before the block is called, so a resume after suspension
        // skips straight to the fade.
        if (label == 0) {
            label = 1;
            contentView.setText(text);
            Object value = block.invoke(iconView, this);
            if (value == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return value;
            }
        }
        // The divider is reset to transparent so it visibly fades in; the root view animates from
        // whatever alpha it has.
        divider.setAlpha(0.0F);
        divider.animate().alpha(1.0F);
        rootView.animate().alpha(1.0F);
        return UnitResult.INSTANCE;
    }
}
