/*
 * Shows a purchase sheet with an optional title, subtitle, up to two action buttons and an
 * optional animation. The constructor resolves defaulted arguments, stores the texts and actions
 * and looks up the views; bindContent then fills those views, hiding each button or text whose
 * value is missing or empty. The animation view is built lazily and is asked for only when
 * showAnimation is set.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

import com.airbnb.lottie.LottieAnimationView;

import np.NPFog;

public abstract class SimplePurchaseSheet extends PurchaseSheetBase {
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView primaryButton;
    public final TextView secondaryButton;
    public final Object animationHolder;

    public final CharSequence title;
    public final CharSequence subtitle;
    public final PurchaseAction primaryAction;
    public final PurchaseAction secondaryAction;
    public final boolean showAnimation;

    public SimplePurchaseSheet(ActivityHost host, AppTracker appTracker, int n, int n2, CharSequence charSequence, PurchaseAction purchaseAction, PurchaseAction purchaseAction2, boolean bl, int n3) {
        super(host, appTracker, R.layout.purchase_sheet_simple);
        CharSequence charSequence3;
        // n3 is a bit mask of the arguments left at their default values
        if ((n3 & 4) != 0) {
            n = 0;
        }
        if ((n3 & 8) != 0) {
            n2 = 0;
        }
        // With the title id defaulted or 0 the title stays null; any other id is looked up as
        // text.
        if (n != 0) {
            charSequence3 = host.activity.getText(n);
        } else {
            charSequence3 = null;
        }
        if ((n3 & 0x20) != 0) {
            // A defaulted subtitle comes from n2 instead, or null when n2 is 0; with n3 of 0x28
            // both n2 and the text are defaulted, so the subtitle is null.
            charSequence = n2 != 0 ? host.activity.getText(n2) : null;
        }
        PurchaseAction primary = (n3 & 0x40) != 0 ? null : purchaseAction;
        PurchaseAction secondary = (n3 & 0x80) != 0 ? null : purchaseAction2;
        // The animation shows only when its argument is passed and true.
        boolean show = !((n3 & 0x100) != 0) && bl;
        this.title = charSequence3;
        this.subtitle = charSequence;
        this.primaryAction = primary;
        this.secondaryAction = secondary;
        this.showAnimation = show;
        this.titleView = this.view.findViewById(NPFog.d(2143030923));
        this.subtitleView = this.view.findViewById(NPFog.d(2143031066));
        this.primaryButton = this.view.findViewById(NPFog.d(2143031109));
        this.secondaryButton = this.view.findViewById(NPFog.d(2143031108));
        this.animationHolder = CoroutineBuilders.lazy(3, new SwitchTask(7, this));
    }

    @Override
    public void bindContent() {
        Context context = this.context;
        TextView primaryView = this.primaryButton;
        PurchaseAction primary = this.primaryAction;
        boolean hasPrimary;
        if (primary != null) {
            hasPrimary = true;
            primaryView.setText(context.getText(primary.textResId));
            // Only the primary button takes the sheet's buttonStyle.
            DialogMessageFactory.applyStyle(primaryView, this.buttonStyle);
            primaryView.setOnClickListener(new PurchaseButtonClick(this, primary));
        } else {
            hasPrimary = false;
        }
        primaryView.setVisibility(hasPrimary ? View.VISIBLE : View.GONE);

        TextView secondaryView = this.secondaryButton;
        PurchaseAction secondary = this.secondaryAction;
        boolean hasSecondary;
        if (secondary != null) {
            hasSecondary = true;
            secondaryView.setText(context.getText(secondary.textResId));
            secondaryView.setOnClickListener(new PurchaseButtonClick(this, secondary));
        } else {
            hasSecondary = false;
        }
        secondaryView.setVisibility(hasSecondary ? View.VISIBLE : View.GONE);

        CharSequence title = this.title;
        // A null or zero-length title hides its view and leaves the view's previous text in place;
        // the subtitle below follows the same rule.
        boolean titleEmpty = title == null || title.length() == 0;
        int visibility = titleEmpty ? View.GONE : View.VISIBLE;
        TextView titleView = this.titleView;
        titleView.setVisibility(visibility);
        if (!titleEmpty) {
            titleView.setText(title);
        }

        CharSequence subtitle = this.subtitle;
        boolean subtitleEmpty = subtitle == null || subtitle.length() == 0;
        int subtitleVisibility = subtitleEmpty ? View.GONE : View.VISIBLE;
        TextView subtitleView = this.subtitleView;
        subtitleView.setVisibility(subtitleVisibility);
        if (!subtitleEmpty) {
            subtitleView.setText(subtitle);
        }

        // When showAnimation is false the animation view's visibility is not touched.
        if (this.showAnimation) {
            ((LottieAnimationView)((kotlin.Lazy)this.animationHolder).getValue()).setVisibility(View.VISIBLE);
        }
    }
}
