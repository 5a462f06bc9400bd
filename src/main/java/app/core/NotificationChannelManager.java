/*
 * Pro purchase entry point. getPurchaseData builds a button whose click calls showAt. showAt
 * starts the purchase activity by class name, with the given source in the source extra.
 */
package app.core;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import dralalio.launcher.R;

/**
 * Offers Pro: it builds the purchase buttons screens show and opens the purchase screen from them.
 * Bound under {@link ClockStore}. The source passed along says where the offer was opened from.
 */
public class NotificationChannelManager implements ClockStore {
    /**
     * setClassName takes the package from the starting context, so this activity must live in that
     * context's package.
     */
    public static final String PURCHASE_ACTIVITY = "dralalio.launcher.purchase.ui.PurchaseProActivity";

    public final Context context;
    public final kotlinx.coroutines.CoroutineScope scope;
    /** The EmailVerifier that checks the purchase email. */
    public final Object emailVerifier;

    public NotificationChannelManager(Context context, kotlinx.coroutines.CoroutineScope scope, Object emailVerifier) {
        this.context = context;
        this.scope = scope;
        this.emailVerifier = emailVerifier;
    }

    /** The button that opens the purchase screen for source; withSummary adds the benefit line. */
    public PurchaseButtonData getPurchaseData(int source, boolean withSummary) {
        // Title and summary are read from resources when the button is built. The click handler
        // ignores its context argument and passes only view and source on.
        return new PurchaseButtonData(
                context.getText(R.string.pro_bundle),
                withSummary ? context.getText(R.string.purchase_pro_benefit_customization_summary) : null,
                (clickContext, view) -> showAt(view, source));
    }

    /** Opens the purchase screen, growing out of view when one is given. */
    public void showAt(View view, int source) {
        // With a view, the start runs from the view's context, so the new screen joins that
        // context's task when it is an activity.
        Context from = view != null ? view.getContext() : context;
        Intent intent = new Intent().setClassName(from, PURCHASE_ACTIVITY).putExtra("source", source);
        Bundle options = null;
        if (view != null) {
            // The screen scales up from the view's full bounds, from its top-left corner to its
            // width and height.
            options = ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle();
        }
        if (!(from instanceof Activity)) {
            // Starting an activity from a non-activity context needs NEW_TASK, or startActivity
            // throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // options stays null without a view, so the default transition is used.
        from.startActivity(intent, options);
    }
}
