/*
 * One class serves several small callbacks. The kind given to the constructor picks which branch
 * of apply or invoke runs, and target and arg are cast to whatever that branch needs. Both
 * constructors produce the same object and differ only in argument order. Any other kind falls
 * through to a no-op that returns UnitResult.
 */
package app.core;

import android.view.View;
import dralalio.launcher.R;
import java.io.File;
import java.util.List;

// Small actions shared by one class; kind selects the work and how target and arg are read.
public final class ResumeAction implements ObjectFunction, kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Object target;
    public final int kind;
    public final Object arg;

    public ResumeAction(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    public ResumeAction(Object target, Object arg, int kind) {
        this(target, kind, arg);
    }

    /** Kind 11 (as a coroutine block): installs the font file as the custom font. */
    @Override
    public Object invoke(Object scope, Object continuation) {
        // Only kind 11 is handled as a two-argument block. Every other kind ignores the
        // continuation and runs apply on the first argument.
        if (kind == 11) {
            File file = (File) arg;
            ((FontManager) target).saveCustomFont(file, FontManager.loadTypeface(file));
            return UnitResult.INSTANCE;
        }
        return apply(scope);
    }

    @Override
    public Object apply(Object obj) {
        switch (kind) {
            case 8: {
                // Lists the most used apps as checkboxes; the rows left checked are the answer.
                BottomSheet sheet = (BottomSheet) obj;
                sheet.setTitle(sheet.context.getText(R.string.survey_multiselect_question_prompt));
                for (Object o : (List<?>) target) {
                    UsageStatsEntry<?, ?> entry = (UsageStatsEntry<?, ?>) o;
                    AppItem app = (AppItem) entry.getItem();
                    // Every checkbox gets the same arg, so one listener receives all the toggles.
                    // target must hold UsageStatsEntry values whose item is an AppItem, or the
                    // casts throw.
                    SheetHelpers.addCheckboxItem(sheet, app, app.label, null, null, null, null, false, false, arg, null, 0x2BC);
                }
                SheetHelpers.addMessageWithAction(sheet, sheet.context.getText(R.string.button_submit), null, 6);
                sheet.addSecondaryButton(sheet.context.getText(R.string.button_not_now), null);
                return UnitResult.INSTANCE;
            }
            case 22:
                // Cancelled after the lock was handed over: release it again.
                ((Mutex) target).unlock(null);
                return UnitResult.INSTANCE;
            case 23:
                // Kind 23 needs obj to be a View, for its context, and arg to be the URL string.
                ToastUtils.openUrl(((View) obj).getContext(), (String) arg);
                return UnitResult.INSTANCE;
            default:
                return UnitResult.INSTANCE;
        }
    }
}
