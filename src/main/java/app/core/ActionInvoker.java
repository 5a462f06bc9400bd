/*
 * Runs one of five actions from a single ObjectFunction, picked by the type fixed at construction.
 * Case 0 runs an AppUsageLoader load on the IO dispatcher inside a coroutine. Cases 1 and 2 fill
 * in a DialogBuilder, and case 3 and the default branch draw onto a BitmapPainter. The target,
 * quantity and extra fields mean something different in each branch, so the constructing caller
 * must pass objects matching that branch's casts.
 */
package app.core;

import kotlin.Unit;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import dralalio.launcher.R;

import java.util.Collection;

import np.NPFog;

// Shared callback; the type selects which action apply performs.
public final class ActionInvoker implements ObjectFunction {
    /**
     * Values 0 to 3 have their own case; any other value falls into the default colour-tint
     * branch.
     */
    public final int type;
    public final Object target;
    public final int quantity;
    public final Object extra;

    /**
     * Both constructors set the same four fields and differ only in the order of the quantity and
     * extra parameters.
     */
    public ActionInvoker(Object target, int quantity, Object extra, int type) {
        this.type = type;
        this.target = target;
        this.quantity = quantity;
        this.extra = extra;
    }

    public ActionInvoker(Object target, Object extra, int quantity, int type) {
        this.type = type;
        this.target = target;
        this.extra = extra;
        this.quantity = quantity;
    }

    @Override
    public final Object apply(Object input) {
        Object extra = this.extra;
        int quantity = this.quantity;
        Object target = this.target;
        // Each branch casts input, target and extra to the types it expects, so an instance built
        // with mismatched objects throws ClassCastException when apply runs.
        switch (type) {
            case 0:
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) input;
                FeatureT feature = (FeatureT) target;
                feature.getClass();
                kotlinx.coroutines.Dispatchers dispatcher = kotlinx.coroutines.Dispatchers.INSTANCE;
                AppUsageLoader loader = new AppUsageLoader(feature, (Collection) extra, quantity);
                // withContext runs the load on the IO dispatcher and may suspend; it then returns
                // COROUTINE_SUSPENDED, and the continuation is resumed later.
                Object result = CoroutineLauncher3.withContext(kotlinx.coroutines.Dispatchers.getIO(), (kotlin.jvm.functions.Function2<Object, Object, Object>) (scope, completion) -> loader.load((kotlin.coroutines.Continuation) completion), continuation);
                Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

                // The suspend marker is passed through unchanged so the caller knows the work is
                // still pending; any finished result is replaced by Unit, so the loader's value is
                // not handed back.
                return result == coroutineSingletons ? result : Unit.INSTANCE;
            case 1:
                DialogBuilder dialog1 = (DialogBuilder) input;
                IconSyncManager iconSyncManager = (IconSyncManager) target;

                iconSyncManager.getClass();
                dialog1.setCustomContent(true, true, new CustomContentAction(iconSyncManager, null));
                BaseLauncherActivity resourceContext = dialog1.context;

                // quantity both selects the plural form and fills the count placeholder.
                dialog1.setTitle(resourceContext.getResources().getQuantityString(R.plurals.icon_assistant_icons_applied_title, quantity, Integer.valueOf(quantity)));
                IntentLauncher.setMessage(dialog1, resourceContext.getText(R.string.icon_assistant_icons_applied_message), 6);

                dialog1.tag = "ICON_PACK";
                IntentLauncher.addButton(dialog1, resourceContext.getText(R.string.button_great), null, false, false, null, 62);
                StackNavigator onboardingState = (StackNavigator) extra;
                // The secondary button's action is bound to the icon manager and to the onboarding
                // state passed in as extra.
                IntentLauncher.addSecondaryButton(dialog1, resourceContext.getText(R.string.review_changes), new ReviewChangesAction(iconSyncManager, onboardingState, null, 3), 2);

                // The host is marked visible only after the title, message and both buttons are
                // set.
                dialog1.host.visible = true;
                return Unit.INSTANCE;
            case 2:
                DialogBuilder dialog = (DialogBuilder) input;
                dialog.setCustomContent(true, true, new IconItemAction((AbstractIconItem) extra, null));
                String str = (String) target;
                Object[] args = {str};
                BaseLauncherActivity resourceContext2 = dialog.context;

                dialog.setTitle(resourceContext2.getString(NPFog.d(2141457570), args));
                StringBuilder builder = new StringBuilder();
                // The phone-use sentence is added only for a positive quantity; with 0 the message
                // is just a space followed by the second string.
                if (quantity > 0) {
                    builder.append(resourceContext2.getString(R.string.morning_mode_phone_use, resourceContext2.getResources().getQuantityString(R.plurals.duration_minutes_shortest, quantity, Integer.valueOf(quantity))));
                }
                builder.append(' ').append(resourceContext2.getString(NPFog.d(2141457571)));
                IntentLauncher.setMessage(dialog, builder, 6);

                IntentLauncher.addButton(dialog, resourceContext2.getString(R.string.morning_mode_app_prompt_button_positive, str), null, false, false, null, 62);
                IntentLauncher.addSecondaryButton(dialog, resourceContext2.getText(R.string.morning_mode_app_prompt_button_negative), null, 6);
                return Unit.INSTANCE;
            case 3:
                BitmapPainter painter = (BitmapPainter) input;
                // The target drawable is wrapped with a 0.62f factor and sized as a
                // quantity-by-quantity square, so 48 gives bounds 0,0,48,48.
                Drawable drawable = new WidgetResult((Drawable) target, 0.62f);
                drawable.setBounds(0, 0, quantity, quantity);
                painter.draw(ContextFactory.createBitmap(drawable, quantity, 2), null, false);
                MaskBitmapSource owner = (MaskBitmapSource) extra;
                Rect rect = BitmapPainter.createRect((Bitmap) owner.bitmap, 4, 2, 0, 0);
                PorterDuff.Mode mode = PorterDuff.Mode.DST_IN;
                // The drawable is painted first and the owner's bitmap second; swapping the calls
                // changes which image is drawn over which.
                BitmapPainter.drawMasked(painter, (Bitmap) owner.bitmap, rect, 8);
                return Unit.INSTANCE;
            default:
                BitmapPainter painter2 = (BitmapPainter) input;
                PorterDuff.Mode mode2 = PorterDuff.Mode.SRC_IN;
                Bitmap bitmap = (Bitmap) target;
                ActivityHolder3 holder = painter2.holder;
                ((Paint) holder.paint).setColorFilter(new PorterDuffColorFilter(quantity, mode2));
                painter2.draw(bitmap, (Rect) extra, true);
                ((Paint) holder.paint).setColorFilter(null);
                return Unit.INSTANCE;
        }
    }
}
