/*
 * Coroutine block that fades the preview group in. It keeps the font manager, sheet and preview
 * views it was built with, and copy rebuilds it with the same views for a new completion. Its body
 * rethrows a failed resume before animating.
 */
package app.core;

/** Reveals the font previews once they are set up. */
public final class FontPreviewBlock extends ScopeBlock {
    public final FontManager fontManager;
    public final android.widget.TextView headerView;
    public final SheetDialog sheet;
    public final android.widget.ImageView iconView;
    public final android.view.ViewGroup group;
    public final android.widget.TextView enabledPreview;
    public final android.widget.TextView disabledPreview;

    public FontPreviewBlock(FontManager fontManager, android.widget.TextView headerView, SheetDialog sheet, android.widget.ImageView iconView, android.view.ViewGroup group, android.widget.TextView enabledPreview, android.widget.TextView disabledPreview, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.fontManager = fontManager;
        this.headerView = headerView;
        this.sheet = sheet;
        this.iconView = iconView;
        this.group = group;
        this.enabledPreview = enabledPreview;
        this.disabledPreview = disabledPreview;
    }

    @Override
    public ScopeBlock copy(kotlin.coroutines.Continuation completion) {
        return new FontPreviewBlock(fontManager, headerView, sheet, iconView, group, enabledPreview, disabledPreview, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultChecker.throwOnFailure(result);
        // A ViewPropertyAnimator starts by itself on the next frame, so no start call is needed.
        // Alpha rises to fully opaque over 300 ms.
        group.animate().alpha(1.0F).setDuration(300L);
        return UnitResult.INSTANCE;
    }
}
