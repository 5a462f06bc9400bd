/*
 * A coroutine block that, once resumed, shows the content view and fades the group in to full
 * opacity over 300 ms. copy rebuilds the block with the same views for a new continuation.
 */
package app.core;

/** Reveals the avatar preview of a sheet. */
public final class AvatarPreviewBlock extends ScopeBlock {
    public final AvatarProcessor processor;
    public final android.widget.ImageView iconView;
    public final android.view.ViewGroup group;
    public final SheetDialog sheet;
    public final android.widget.TextView headerView;
    public final android.widget.TextView contentView;
    public final android.view.View extraView;

    public AvatarPreviewBlock(AvatarProcessor processor, android.widget.ImageView iconView, android.view.ViewGroup group, SheetDialog sheet, android.widget.TextView headerView, android.widget.TextView contentView, android.view.View extraView, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.processor = processor;
        this.iconView = iconView;
        this.group = group;
        this.sheet = sheet;
        this.headerView = headerView;
        this.contentView = contentView;
        this.extraView = extraView;
    }

    @Override
    public ScopeBlock copy(kotlin.coroutines.Continuation completion) {
        return new AvatarPreviewBlock(processor, iconView, group, sheet, headerView, contentView, extraView, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed result is rethrown before any view changes, so a failure leaves the preview
        // hidden.
        ResultChecker.throwOnFailure(result);
        contentView.setVisibility(android.view.View.VISIBLE);
        // The fade starts from the group's current alpha; only the end value of 1 and the 300 ms
        // duration are set.
        group.animate().alpha(1.0F).setDuration(300L);
        return UnitResult.INSTANCE;
    }
}
