/*
 * Shows the first-run onboarding screen over the home activity and keeps it there until the terms
 * are accepted. The constructor inflates a layout chosen by theme and puts a tinted background
 * view behind the container's other children. It also watches the terms-accepted state, registers
 * for system UI changes and hides the navigation bar. Once layout is done, onGlobalLayout starts
 * the intro reveal, builds the clickable terms text and wires the accept and hint views.
 * completeSetup and dismiss both require accepted terms, and dismiss undoes the constructor's
 * activity and window changes before fading the screen out.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.List;

import np.NPFog;

public final class FirstStartDialog extends BaseFragment implements View.OnSystemUiVisibilityChangeListener {
    public final Tagged tagged;
    public final OnboardingState taskRunner;
    public final EventHandler preferenceStore;
    public final SetupState setupState;
    public final Marker2 navigator;
    public final HomeActivity homeActivity;
    public final int layoutId;
    public final ViewGroup rootView;
    public final LottieAnimationView lottieView;
    public View nextButton;
    public Object callback;
    public final ProgressBar progressBar;
    public final View logoView;
    public final View backgroundView;
    public final TextView acceptButton;
    public final TextView hintView;
    public final TextView titleView;
    public final TextView termsTextView;

    public FirstStartDialog(ActivityContext context, FirstStartState state, SavedState savedState, SetupState setupState, Tagged tagged, Marker2 navigator, OnboardingState taskRunner, EventHandler preferenceStore) {
        super(context, state, savedState);
        this.setupState = setupState;
        this.tagged = tagged;
        this.navigator = navigator;
        this.taskRunner = taskRunner;
        this.preferenceStore = preferenceStore;
        // The layout is picked once, here, and getLayoutResId returns this stored value. A theme
        // change after construction therefore does not change which layout is used.
        layoutId = ThemeUtils.isDaylightTheme() ? R.layout.first_start_dialog_daylight : R.layout.first_start_dialog;
        rootView = inflateRootView();
        lottieView = rootView.findViewById(NPFog.d(2143030859));
        progressBar = rootView.findViewById(NPFog.d(2143030782));
        logoView = rootView.findViewById(NPFog.d(2143030641));
        backgroundView = inflater.inflate(NPFog.d(2142965689), container, false);
        acceptButton = rootView.findViewById(NPFog.d(2143031115));
        hintView = rootView.findViewById(NPFog.d(2143031113));
        titleView = rootView.findViewById(NPFog.d(2143030578));
        termsTextView = rootView.findViewById(NPFog.d(2143030875));
        homeActivity = (HomeActivity) context;

        // Each theme gives three colors, but only index 2 is used, as the background tint. In the
        // daylight theme that is white; otherwise it is first_start_background.
        int[] gradientColorRes = ThemeUtils.isDaylightTheme()
                ? new int[]{R.color.grey_600, R.color.grey_400, R.color.white}
                : new int[]{R.color.spring, R.color.river, R.color.first_start_background};
        List<Integer> gradientColors = new ArrayList<>(gradientColorRes.length);
        for (int color : gradientColorRes) {
            gradientColors.add(ColorResolver.resolveColor(this.context, color));
        }
        ViewCompatHelper.setBackgroundTintList(backgroundView, ColorStateList.valueOf(gradientColors.get(2)));
        // The background and the root both start hidden, so nothing shows until something later
        // makes them visible.
        backgroundView.setAlpha(0f);
        rootView.setVisibility(View.INVISIBLE);
        container.addView(backgroundView, 0);
        FirstStartState firstStartState = (FirstStartState) this.state;
        // Observed with the activity as lifecycle owner, so updates stop when the activity is
        // destroyed.
        firstStartState.termsAcceptedLiveData.observe(homeActivity, new ObserverWrapper(2, new ClickAction2(this, 0)));
        homeActivity.eventRegistry.addListener(this);
        // The activity flag and the OR with 2 (SYSTEM_UI_FLAG_HIDE_NAVIGATION) keep every other
        // visibility bit. dismiss clears exactly this bit and resets the flag.
        homeActivity.firstStartShowing = true;
        View decorView = homeActivity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 2);
        homeActivity.updateSystemUi();
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // Undoes the constructor's listener registration, activity flag and navigation-hiding bit,
        // in the same order.
        homeActivity.eventRegistry.remove(this);
        homeActivity.firstStartShowing = false;
        View decorView = homeActivity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~2);
        homeActivity.updateSystemUi();

        // When the host activity is already destroyed, the terms check and the fade-out are
        // skipped. Teardown then never throws.
        if (!((BaseLauncherActivity) hostContext).isDestroyed()) {
            if (!((FirstStartState) state).termsAccepted) {
                throw new IllegalStateException("Tried to destroy first start dialog before accepting terms");
            }
            // Fades the root out over 250 ms with an accelerating curve, then runs DismissAction
            // for the rest of the removal.
            rootView.animate().alpha(0f).setInterpolator(Interpolators.accelerate).setDuration(250).withEndAction(new DismissAction(this, 0));
        }
    }

    @Override
    public final void onGlobalLayout() {
        super.onGlobalLayout();
        // The intro reveal runs as a coroutine in viewScope, so it is bound to the view's
        // lifetime.
        CoroutineBuilders.launch(viewScope, null, (scope, cont) -> LottieRevealContinuationKt.revealIntro(this, (kotlin.coroutines.Continuation) cont), 3);
        TextView termsTextView = rootView.findViewById(NPFog.d(2143030875));
        PickerContext pickerContext = new PickerContext();
        ClickSpan termsClickSpan = new ClickSpan(new ClickAction2(this, 1));
        ClickSpan policyClickSpan = new ClickSpan(new ClickAction2(this, 2));
        Context appContext = context;
        String termsPolicyString = appContext.getString(R.string.terms_privacy_policy);
        String termsString = appContext.getString(NPFog.d(2141456970));
        String policyString = appContext.getString(NPFog.d(2141456964));
        // The three strings are formatted into one sentence. The spans are then placed where each
        // piece is first found.
        String fullString = appContext.getString(NPFog.d(2141456967), termsString, termsPolicyString, policyString);
        // indexOf returns -1 if a piece is missing, and setSpan would then throw. So the formatted
        // text must contain both the terms-and-privacy text and the policy text verbatim.
        int policyIndex = fullString.indexOf(policyString);
        int termsIndex = fullString.indexOf(termsPolicyString);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(fullString);
        // INCLUSIVE_EXCLUSIVE means text inserted at the start of a span joins the link, while
        // text inserted at its end does not.
        spannableString.setSpan(termsClickSpan, termsIndex, termsIndex + termsPolicyString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(policyClickSpan, policyIndex, policyIndex + policyString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, taps are not routed to the ClickSpans and both links stay
        // inert.
        termsTextView.setMovementMethod(LinkMovementMethod.getInstance());
        termsTextView.setText(spannableString, TextView.BufferType.SPANNABLE);

        View acceptButton = this.acceptButton;
        AccessibilityDelegate2 accessibilityDelegate2 = accessibilityDelegate;
        AccessibilityHelper.setDelegate(acceptButton, accessibilityDelegate2);
        acceptButton.setOnClickListener(new ClickDispatcher(pickerContext, 2, this));

        ClickHandler clickHandler = new ClickHandler(3, this);
        View hintView = this.hintView;
        hintView.setOnClickListener(clickHandler);
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        // Only the FULLSCREEN bit matters here; other visibility bits are ignored.
        boolean isFullscreen = (visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == View.SYSTEM_UI_FLAG_FULLSCREEN;
        if (isFullscreen) {
            // Entering fullscreen fades the hint out quickly (250 ms, accelerating). Leaving it
            // fades the hint back in more gently (300 ms, decelerating).
            hintView.animate().alpha(0f).setInterpolator(Interpolators.accelerate).setDuration(250);
        } else {
            hintView.animate().alpha(1f).setInterpolator(Interpolators.decelerate).setDuration(300);
        }
    }

    @Override
    public final int getLayoutResId() {
        return layoutId;
    }

    public final void completeSetup() {
        // Precondition: completing setup before the terms are accepted fails at once.
        if (!((FirstStartState) state).termsAccepted) {
            throw new IllegalStateException("Check failed.");
        }
        // The daylight theme finishes setup in a coroutine. Otherwise a SyncJob is built from the
        // setup state and handed to the task runner.
        if (ThemeUtils.isDaylightTheme()) {
            CoroutineBuilders.launch(viewScope, null, new CompleteCoroutine(this, null), 3);
        } else {
            FavoritesState favoritesState = this.setupState.favoritesState;
            ConfigSource configSource = this.setupState.config;
            ResultCache resultCache = this.setupState.resultCache;
            SyncJob job = new SyncJob((FirstStartState) state, resultCache, favoritesState, configSource);
            taskRunner.replaceScreen(job);
            // The dismiss is posted to the container's handler rather than run inline. It
            // therefore runs after the current message, once the screen replacement has been
            // issued.
            container.getHandler().post(new DismissAction(this, 2));
        }
    }
}
