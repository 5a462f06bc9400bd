/*
 * Decides which one-time onboarding prompts to offer and builds their cards. Shown state is a long
 * bitmask, shownFlags, with one bit per step, persisted under a single SharedPreferences key, and
 * onboardingSteps maps each bit to a NoticeKind. The constructor computes a candidate mask from
 * the pro state, user settings and device ROM, then hands each candidate's kind to
 * onboardingController together with this manager. onResult and refresh hand fixed subsets over
 * again later. isEnabledFor maps a kind back to its bit and asks isEligible, which rejects shown
 * bits and applies per-step gates, and createTutorial turns a kind into a card with its own
 * callback id.
 */
package app.core;

import android.content.SharedPreferences;
import android.os.Build;
import java.time.Clock;

import dralalio.launcher.R;
import dralalio.launcher.util.SwitchCaseException;

import java.util.List;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

/**
 * Evaluates which one-time onboarding prompts should run (from the pro monetization state,
 * feature flags and saved onboarding flags) and queues / shows them.
 */
public final class OnboardingManager implements NotificationSettings, ResultListener, SurveyStateHolder, KoinComponent, EmptyMarker, DataSource, ModelType19 {
    public final AppConfig config;
    public final AppStore userSettings;
    public final SharedPreferences preferences;
    public final BadgeStore proState;
    public final ConfigStore2 onboardingController;
    public final AppRepository featureGate;
    public final Marker7 tipsGate;
    public final SavedState promoGate;
    public final Clock clock;
    /**
     * Bitmask of steps already marked shown, one bit per entry of onboardingSteps. setFlag updates
     * it and writes it back to preferences, and isEligible reads it.
     */
    public long shownFlags;
    /**
     * Ordered table from bit mask to step kind. Both lookups scan it linearly and take the first
     * match.
     */
    public final List<PointPair<Long, NoticeKind>> onboardingSteps;

    public OnboardingManager(AppConfig config, AppStore userSettings, SharedPreferences preferences, BadgeStore proState, ConfigStore2 onboardingController, AppRepository featureGate, Marker7 tipsGate, SavedState promoGate, Clock clock) {
        this.config = config;
        this.userSettings = userSettings;
        this.preferences = preferences;
        this.proState = proState;
        this.onboardingController = onboardingController;
        this.featureGate = featureGate;
        this.tipsGate = tipsGate;
        this.promoGate = promoGate;
        this.clock = clock;
        // On first run no value is stored, so a fixed nonzero default mask is used, and some steps
        // already count as shown.
        this.shownFlags = preferences.getLong("dralalio.launcher.key.ONBOARDING_FLAGS", 0x3A7B9L);

        // Each step has its own single-bit mask. stepForFlag and isEnabledFor look up steps by exact
        // match, so masks must stay unique and one bit each. Bit 0x2 has no step.
        PointPair<Long, NoticeKind> calendar = new PointPair<>(0x01L, NoticeKind.PRO_ONBOARDING_CALENDAR);
        PointPair<Long, NoticeKind> promotion = new PointPair<>(0x04L, NoticeKind.PRO_PROMOTION);
        PointPair<Long, NoticeKind> hideApps = new PointPair<>(0x08L, NoticeKind.HIDE_APPS_ONBOARDING);
        PointPair<Long, NoticeKind> notification = new PointPair<>(0x10L, NoticeKind.NOTIFICATION_ONBOARDING);
        PointPair<Long, NoticeKind> alphabet = new PointPair<>(0x20L, NoticeKind.LEFT_ALPHABET_ONBOARDING);
        PointPair<Long, NoticeKind> bundle = new PointPair<>(0x40L, NoticeKind.ONBOARDING_BUNDLE);
        PointPair<Long, NoticeKind> gesture = new PointPair<>(0x80L, NoticeKind.SEARCH_GESTURE_CHANGED);
        PointPair<Long, NoticeKind> familiarize = new PointPair<>(0x100L, NoticeKind.FAMILIARIZE_ONBOARDING);
        PointPair<Long, NoticeKind> settings = new PointPair<>(0x200L, NoticeKind.SETTINGS_ONBOARDING);
        PointPair<Long, NoticeKind> weather = new PointPair<>(0x400L, NoticeKind.PRO_ONBOARDING_WEATHER);
        PointPair<Long, NoticeKind> wellbeing = new PointPair<>(0x800L, NoticeKind.WELLBEING_ANALYTICS_OPT_IN);
        PointPair<Long, NoticeKind> xiaomiGestures = new PointPair<>(0x1000L, NoticeKind.XIAOMI_FULL_SCREEN_GESTURES_MIUI_12);
        PointPair<Long, NoticeKind> media = new PointPair<>(0x2000L, NoticeKind.PRO_ONBOARDING_ENABLE_MEDIA_SECTION);
        PointPair<Long, NoticeKind> proBundle = new PointPair<>(0x4000L, NoticeKind.PRO_ONBOARDING_BUNDLE);
        PointPair<Long, NoticeKind> iconAssistant = new PointPair<>(0x8000L, NoticeKind.PRO_ONBOARDING_ICON_ASSISTANT);
        PointPair<Long, NoticeKind> linkEmail = new PointPair<>(0x10000L, NoticeKind.PRO_ONBOARDING_LINK_EMAIL);
        PointPair<Long, NoticeKind> invite = new PointPair<>(0x20000L, NoticeKind.INVITE_ACCEPTED);
        onboardingSteps = kotlin.collections.CollectionsKt.listOf(calendar, promotion, hideApps, notification, alphabet, bundle, gesture, familiarize, settings, weather, wellbeing, xiaomiGestures, media, proBundle, iconAssistant, linkEmail, invite);

        long pending;
        // Non-pro users get 0x20BF8, which holds invite, wellbeing, settings, familiarize,
        // gesture, bundle, alphabet, notification and hide-apps. Pro users get 0x3EFF9, which adds
        // calendar, weather, media, pro bundle, icon assistant and link email. Neither mask holds
        // promotion (0x4) or the MIUI gesture bit (0x1000).
        if (!((LayoutRepository) proState).getState().enabled) {
            pending = 0x20BF8L;
        } else {
            pending = 0x3EFF9L;
        }
        // The wellbeing prompt stays a candidate only when the stored setting equals true. A
        // missing value or any other value drops bit 0x800.
        if ((pending & 0x800L) == 0x800L && !ObjectUtils.equal(userSettings.get("allow_wellbeing_opt_in_prompt"), true)) {
            pending &= ~0x800L;
        }

        Boolean linkEmailTip = userSettings.getBoolean("show_link_email_tip");
        // A missing link-email setting counts as false, which drops bit 0x10000.
        boolean hasLinkEmailTip = linkEmailTip != null ? linkEmailTip : false;
        if ((pending & 0x10000L) == 0x10000L && !hasLinkEmailTip) {
            pending &= ~0x10000L;
        }

        AppConfig.Companion.getClass();
        // The MIUI gesture bit is added only when both feature flags hold and the incremental
        // build string parses to a major version of at least 12. For example, "V12.5.3" has its
        // dot at index 3, so substring(1, 3) gives "12" and the bit is set. "V11.0" gives 11, and
        // "Vabc.1" gives null, so neither sets it.
        if (FeatureFlags.vendorRom && FeatureFlags.enabled) {
            String release = Build.VERSION.INCREMENTAL;
            if (InitialLetterUtil.startsWithChar(release, 'V')) {
                int dot = InitialLetterUtil.indexOfChar(release, '.', 0, 6);
                if (dot >= 0) {
                    String majorVersion = release.substring(1, dot);
                    Integer major = kotlin.text.StringsKt.toIntOrNull(majorVersion);
                    if (major != null && major >= 12) {
                        pending |= 0x1000L;
                    }
                }
            }
        }

        // The loop runs only if at least one candidate bit is not yet in shownFlags. When it runs,
        // show is called for every candidate bit, including ones already shown, and isEnabledFor is
        // left to filter them out.
        if (pending != (shownFlags & pending)) {
            for (int bit = 0; bit < 64; bit++) {
                long flag = 1L << bit;
                // Once flag exceeds pending, no higher bit can be set, so the scan stops. The
                // pending >= 0 guard matters when bit 63 is set: pending is then negative, flag >
                // pending would hold at bit 0, and the loop would stop before visiting any bit.
                if (flag > pending && pending >= 0) break;
                if ((flag & pending) == flag) {
                    // This cannot throw here, because every candidate bit is one of the table's
                    // masks.
                    NoticeKind kind = stepForFlag(flag);
                    this.onboardingController.register(kind, this);
                }
            }
        }

        AnalyticsEvents.attach(proState, this);
        // Adds this manager as a listener on the user settings store, after every field has been
        // assigned.
        userSettings.listeners.addListener(this);
    }

    @Override
    public void onResult(AccessState proState) {
        // Ignores its argument and hands over the five pro-gated steps in 0x1E401: calendar,
        // weather, pro bundle, icon assistant and link email. It does this whether or not they
        // were shown, so isEligible does the filtering.
        long pending = 0x1E401L;
        for (int bit = 0; bit < 64; bit++) {
            long flag = 1L << bit;
            if (flag > pending && pending >= 0) break;
            if ((flag & pending) == flag) {
                NoticeKind kind = stepForFlag(flag);
                this.onboardingController.register(kind, this);
            }
        }
    }

    /**
     * Returns false and writes nothing when the flag's state already matches enable. For a
     * multi-bit flag, "set" means every bit is set. So clearing 0x3 while only 0x1 is set returns
     * false and leaves 0x1 in place.
     */
    public boolean setFlag(boolean enable, long flag) {
        long current = shownFlags;
        boolean isSet = (flag & current) == flag;
        if (isSet == enable) {
            return false;
        }
        // Memory is updated first, then persisted through apply, which writes asynchronously. The
        // step is then handed to the controller again so it can reflect the new state.
        shownFlags = enable ? (current | flag) : (current & ~flag);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putLong("dralalio.launcher.key.ONBOARDING_FLAGS", shownFlags);
        edit.apply();
        // Masks with no table entry, such as 0x2 or a combination of bits, make stepForFlag throw.
        // The flag change is kept and only the hand-over is skipped.
        try {
            NoticeKind kind = stepForFlag(flag);
            onboardingController.register(kind, this);
        } catch (SwitchCaseException e) {
            // ignore
        }
        return true;
    }

    @Override
    public void refresh() {
        // Wellbeing is always handed over again, with isEligible left to check the opt-in setting.
        // Link email is handed over only when its tip setting is true.
        NoticeKind wellbeingKind = stepForFlag(0x800L);
        this.onboardingController.register(wellbeingKind, this);
        Boolean linkEmailTip = userSettings.getBoolean("show_link_email_tip");
        boolean hasLinkEmailTip = linkEmailTip != null ? linkEmailTip : false;
        if (hasLinkEmailTip) {
            NoticeKind linkKind = stepForFlag(0x10000L);
            this.onboardingController.register(linkKind, this);
        }
    }

    /**
     * Matches the mask exactly, so only single table masks resolve. For example, 0x400 gives
     * PRO_ONBOARDING_WEATHER, while 0x401 or 0x2 throws SwitchCaseException carrying the flag's
     * decimal text.
     */
    public NoticeKind stepForFlag(long flag) {
        PointPair<Long, NoticeKind> match = null;
        for (PointPair<Long, NoticeKind> step : onboardingSteps) {
            if (step.first == flag) {
                match = step;
                break;
            }
        }
        if (match != null && match.second != null) {
            return match.second;
        }
        throw new SwitchCaseException(String.valueOf(flag));
    }

    @Override
    public Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    /**
     * The checks run in order. Any already-shown bit returns false first, which also covers flag
     * 0. Next, bits inside 0x1E401 require the pro state to be enabled. Notification (0x10)
     * follows config.enabled, and wellbeing (0x800) needs the opt-in setting equal to true. Every
     * other bit, media 0x2000 included, is eligible.
     */
    public boolean isEligible(long flag) {
        long current = shownFlags;
        if ((flag & current) == flag) {
            return false;
        }
        if ((0x1E401L & flag) == flag) {
            return ((LayoutRepository) proState).getState().enabled;
        }
        if (flag == 0x10L) {
            return config.enabled;
        }
        if (flag == 0x800L) {
            return ObjectUtils.equal(userSettings.get("allow_wellbeing_opt_in_prompt"), true);
        }
        return true;
    }

    @Override
    public boolean isEnabledFor(NoticeKind kind) {
        // Kinds are compared by identity against the table. A kind with no entry, including null,
        // throws SwitchCaseException.
        PointPair<Long, NoticeKind> match = null;
        for (PointPair<Long, NoticeKind> step : onboardingSteps) {
            if (step.second == kind) {
                match = step;
                break;
            }
        }
        if (match == null) {
            throw new SwitchCaseException(kind);
        }
        long flag = match.first;
        return isEligible(flag);
    }

    @Override
    public CardItem createTutorial(NoticeKind kind, TipRequest tip) {
        // Each handled kind gets its own message, button label, icon and a PromptCallback with a
        // distinct integer id. The fourth argument is null in every case, and the last is the same
        // constant in every case.
        switch (kind) {
            case WELLBEING_ANALYTICS_OPT_IN: {
                PromptCallback cb9 = new PromptCallback(this, 9);
                return FeatureA.create((FeatureA) tip.feature, tip, R.string.wellbeing_research_opt_in, null, R.string.button_more, R.drawable.ic_ip_act_volunteer_activism, cb9, 212);
            }
            case XIAOMI_FULL_SCREEN_GESTURES_MIUI_12: {
                PromptCallback cb4 = new PromptCallback(this, 4);
                return FeatureA.create((FeatureA) tip.feature, tip, R.string.dialog_xiaomi_gesture_navigation_summary, null, R.string.button_more, R.drawable.ic_ip_act_gesture_swipe_up, cb4, 212);
            }
            case PRO_ONBOARDING_WEATHER: {
                PromptCallback cb6 = new PromptCallback(this, 6);
                return FeatureA.create((FeatureA) tip.feature, tip, R.string.weather_enable_prompt, null, R.string.button_show_me_how, R.drawable.ic_ip_act_sun, cb6, 212);
            }
            case PRO_ONBOARDING_CALENDAR: {
                PromptCallback cb5 = new PromptCallback(this, 5);
                return FeatureA.create((FeatureA) tip.feature, tip, R.string.pref_calendar_home_events_explanation, null, R.string.button_more, R.drawable.ic_ip_act_event, cb5, 212);
            }
            case ONBOARDING_BUNDLE: {
                PromptCallback cb18 = new PromptCallback(this, 18);
                return FeatureA.create((FeatureA) tip.feature, tip, R.string.onboarding_bundle, null, R.string.button_show_me_how, R.drawable.ic_ip_act_light_bulb, cb18, 212);
            }
            case HIDE_APPS_ONBOARDING: {
                PromptCallback cb0 = new PromptCallback(this, 0);
                return FeatureA.create((FeatureA) tip.feature, tip, R.string.hide_apps_optimize_app_list, null, R.string.button_sure, R.drawable.ic_ip_act_clean_up, cb0, 212);
            }
            case SEARCH_GESTURE_CHANGED: {
                PromptCallback cb1 = new PromptCallback(this, 1);
                return FeatureA.create((FeatureA) tip.feature, tip, R.string.pref_search_gesture_change_message, null, R.string.button_great, R.drawable.ic_ip_act_gesture_swipe_up, cb1, 212);
            }
            case NOTIFICATION_ONBOARDING: {
                PromptCallback cb16 = new PromptCallback(this, 16);
                return FeatureA.create((FeatureA) tip.feature, tip, R.string.notification_onboarding_title, null, R.string.button_enable, R.drawable.ic_ip_act_message, cb16, 212);
            }
            case PRO_ONBOARDING_ENABLE_MEDIA_SECTION: {
                PromptCallback cb11 = new PromptCallback(this, 11);
                return FeatureA.create((FeatureA) tip.feature, tip, R.string.music_apps_introduction, null, R.string.button_more, R.drawable.ic_ip_cat_music, cb11, 212);
            }
            case INVITE_ACCEPTED: {
                PromptCallback cb15 = new PromptCallback(this, 15);
                return FeatureA.create((FeatureA) tip.feature, tip, R.string.invite_gift_dialog_title, null, R.string.redeem_invite_title, R.drawable.ic_ip_act_ic_fluent_gift, cb15, 212);
            }
            case FAMILIARIZE_ONBOARDING: {
                PromptCallback cb2 = new PromptCallback(this, 2);
                return FeatureA.create((FeatureA) tip.feature, tip, R.string.familiarize_onboarding_message, null, R.string.button_alright, R.drawable.ic_ip_act_trending_up, cb2, 212);
            }
            case PRO_ONBOARDING_LINK_EMAIL: {
                PromptCallback cb14 = new PromptCallback(this, 14);
                return FeatureA.create((FeatureA) tip.feature, tip, R.string.account_add_email_dialog_title, null, R.string.button_learn_more, R.drawable.ic_ip_act_mail, cb14, 212);
            }
            case PRO_ONBOARDING_BUNDLE: {
                PromptCallback cb12 = new PromptCallback(this, 12);
                return FeatureA.create((FeatureA) tip.feature, tip, R.string.pro_bundle, null, R.string.button_show_me_how, R.drawable.ic_ip_act_launcher_pro, cb12, 212);
            }
            case LEFT_ALPHABET_ONBOARDING: {
                PromptCallback cb17 = new PromptCallback(this, 17);
                return FeatureA.create((FeatureA) tip.feature, tip, R.string.left_alphabet_onboarding_message, null, R.string.button_okay, R.drawable.ic_ip_act_arrow_back, cb17, 212);
            }
            case SETTINGS_ONBOARDING: {
                PromptCallback cb3 = new PromptCallback(this, 3);
                return FeatureA.create((FeatureA) tip.feature, tip, R.string.settings_onboarding_message, null, R.string.button_great, R.drawable.ic_ip_act_settings, cb3, 212);
            }
            case PRO_ONBOARDING_ICON_ASSISTANT: {
                PromptCallback cb13 = new PromptCallback(this, 13);
                return FeatureA.create((FeatureA) tip.feature, tip, R.string.icon_assistant_benefit, null, R.string.button_okay, R.drawable.ic_ip_act_pen_tool, cb13, 212);
            }
            // PRO_PROMOTION is in the step table but has no card here, so it lands in this branch
            // and throws.
            default:
                throw new SwitchCaseException(kind);
        }
    }
}
