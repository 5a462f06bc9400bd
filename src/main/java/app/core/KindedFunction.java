/*
 * One ObjectFunction whose behavior is picked by kind, with value as its only parameter: a
 * position, a view type, an id or a resource id. Depending on kind it tests the argument, fills a
 * dialog, loads a drawable and may tint it, or throws.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import dralalio.launcher.R;

public final class KindedFunction implements ObjectFunction {
    public final int kind;
    public final int value;
    
    public KindedFunction(int val, int kind) {
        this.kind = kind;
        this.value = val;
    }

    @Override
    public final Object apply(Object arg) {
        DialogBuilder res;
        CharSequence msg;
        Drawable temp;
        switch (this.kind) {
            case 0:
                // Cases 0, 1, 6 and 7 are predicates that return boxed Booleans: 0 and 1 are true
                // when the record's adapter position or view type differs from value, and 6 and 7
                // are true when the id equals it.
                return ((ItemRecord) arg).getAdapterPosition() != this.value;
            case 1:
                return ((ItemRecord) arg).getItemViewType() != this.value;
            case 2:
                ((Integer) arg).intValue();
                int val = this.value;
                // Case 2 always throws, and the message quotes value, not the argument; a
                // non-Integer argument fails the cast first.
                throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + val + '.');
            case 3:
                res = (DialogBuilder) arg;
                BaseLauncherActivity ctx = res.context;
                // Cases 3 and 5 give the DialogBuilder a fixed title, use value as the message's
                // string resource, add an okay button and return UnitResult.INSTANCE.
                msg = ctx.getText(R.string.haptics_support_checker_result);
                res.setTitle(msg);
                IntentLauncher.setMessage(res, ctx.getText(this.value), 2);
                IntentLauncher.show(res, ctx.getText(R.string.button_okay), null, false, false, null, 62);
                return UnitResult.INSTANCE;
            case 4:
                Context context = (Context) arg;
                temp = context.getDrawable(this.value);
                // Case 4 tints the drawable with the theme's onBackgroundColor and returns the
                // wrapped copy; the default case returns the drawable untinted.
                int col = ColorResolver.resolveColor(context, R.attr.onBackgroundColor, null, 6);
                Drawable wrapped = androidx.core.graphics.drawable.DrawableCompat.wrap(temp);
                androidx.core.graphics.drawable.DrawableCompat.setTint(wrapped, col);
                return wrapped;
            case 5:
                res = (DialogBuilder) arg;
                BaseLauncherActivity ctx2 = res.context;
                msg = ctx2.getText(R.string.invite_accepting_failed_title);
                res.setTitle(msg);
                IntentLauncher.setMessage(res, ctx2.getText(this.value), 6);
                IntentLauncher.show(res, ctx2.getText(R.string.button_okay), null, false, false, null, 62);
                return UnitResult.INSTANCE;
            case 6:
                return ((InfoTab) arg).info.id == this.value;
            case 7:
                return ((KeyInputEvent) arg).event.id == this.value;
            default:
                temp = ((Context) arg).getDrawable(this.value);
                return temp;
        }
    }
}
