/*
 * Builds the community section of the settings screen. createContent assembles a hidden sub-screen
 * of preference items, each given a title, an icon and a click listener constructed with this host
 * and an int, then builds the sub-screen and adds it to the parent builder. A flag read from the
 * billing flow of the reward field decides whether the sharing entry is a plain share or a reward
 * invite. createIconItem supplies the colored icons for the first four items.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;

import np.NPFog;

public final class ActionHost extends SettingsSectionBase {

    public final ScreenState screenState;
    public final EventHandler handler;
    public final OnboardingState onboarding;
    public final InviteAcceptor reward;
    public final AlertDialogs settingsBinder;

    public ActionHost(ScreenContext screenContext, ScreenState screenState,
                      EventHandler handler, OnboardingState onboarding,
                      InviteAcceptor reward, AlertDialogs settingsBinder) {
        super(screenContext, "KEY_SCREEN_COMMUNITY");
        this.screenState = screenState;
        this.handler = handler;
        this.onboarding = onboarding;
        this.reward = reward;
        this.settingsBinder = settingsBinder;
    }

    @Override
    public final String getTitle() {
        return "pref_screen_community";
    }

    @Override
    public final PreferenceScreenResult createContent(SettingsActivity settingsActivity, PreferenceScreenBuilder screenBuilder) {
        // The sub-screen hangs off the parent builder and is titled with this.title, a field
        // inherited from the base class.
        PreferenceScreenBuilder section = new PreferenceScreenBuilder(screenBuilder, this.title);

        section.titleRes = R.string.pref_category_community;
        section.iconRes = R.drawable.ic_ip_act_hand_waving;
        // The section starts hidden, and nothing in this method sets visible back to true.
        section.visible = false;

        // The first four items form a chain: each is handed to the next PreferenceChain.withItem
        // call, which returns the following item, and only the last one, telegram, is passed to
        // section.addItem here.
        PreferenceItem discord = new PreferenceItem("KEY_DISCORD");
        discord.titleRes = R.string.pref_discord;
        discord.summaryRes = R.string.pref_discord_summary_new;
        discord.icon = createIconItem(settingsActivity, R.drawable.ic_ip_app_com_discord, R.color.discord);
        discord.onClick = new DiscordClickListener(this, 0);

        PreferenceItem twitter = PreferenceChain.withItem(section, discord, "KEY_TWITTER");
        twitter.titleRes = R.string.pref_twitter;
        twitter.summaryRes = R.string.pref_twitter_summary;
        twitter.icon = createIconItem(settingsActivity, R.drawable.ic_ip_app_com_twitter_android, R.color.twitter);
        // The same listener classes are reused with different int arguments. TwitterClickListener
        // gets 1 here and 0 for the invite item, and SharePreferenceListener gets 1 for medium and
        // 0 for share, so the int is what tells the two uses apart.
        twitter.onClick = new TwitterClickListener(this, 1);

        PreferenceItem medium = PreferenceChain.withItem(section, twitter, "KEY_MEDIUM");
        medium.titleRes = R.string.pref_medium;
        medium.summaryRes = R.string.pref_medium_summary;
        medium.icon = createIconItem(settingsActivity, R.drawable.ic_ip_app_com_medium_reader, R.color.medium);
        medium.onClick = new SharePreferenceListener(this, 1);

        PreferenceItem telegram = PreferenceChain.withItem(section, medium, "KEY_TELEGRAM");
        telegram.titleRes = R.string.pref_telegram_group;
        telegram.summaryRes = R.string.pref_telegram_group_summary;
        telegram.icon = createIconItem(settingsActivity, R.drawable.ic_ip_app_org_telegram_messenger, R.color.telegram);
        telegram.onClick = new ExternalLinkAction(this, 1);
        section.addItem(telegram);

        // A missing flag counts as true, so the plain share item is shown unless the billing flow
        // explicitly returns false.
        Boolean hideInvite = this.reward.getBillingFlow().getBoolean("hide_invite_button");
        if (hideInvite == null || hideInvite) {
            PreferenceItem share = new PreferenceItem("KEY_SHARE_APP");
            share.titleRes = R.string.pref_share;
            share.iconRes = R.drawable.ic_ip_act_share;
            share.onClick = new SharePreferenceListener(this, 0);
            section.addItem(share);
        } else {
            PreferenceItem invite = new PreferenceItem("KEY_SHARE_APP");
            invite.titleRes = R.string.invite_a_friend;
            InviteAcceptor reward = this.reward;
            // When no value is configured the count falls back to 50. It is formatted through
            // NumberFormatter with the reward's context and placed into one string, which is then
            // placed into the summary.
            Integer reward_value = reward.getBillingFlow().getInt("invite_reward_trial_days");
            Context rewardContext = reward.getContext();
            String trialText = rewardContext.getString(NPFog.d(2141457705),
                    NumberFormatter.format(rewardContext, reward_value != null ? reward_value : 50));
            // Both branches use the key KEY_SHARE_APP, so exactly one item with that key is added
            // whichever way the flag goes.
            invite.summaryText = context.getString(NPFog.d(2141457667), trialText);
            invite.iconRes = R.drawable.ic_ip_act_ic_fluent_gift;

            invite.onClick = new TwitterClickListener(this, 0);

            section.addItem(invite);
        }

        // The remaining items form a second chain in the same way, which is closed by adding
        // pressKit.
        PreferenceItem rate = new PreferenceItem("KEY_RATE");
        rate.titleText = context.getString(NPFog.d(2141457328));
        rate.iconRes = R.drawable.ic_ip_act_star;
        rate.onClick = new ExternalLinkAction(this, 0);

        PreferenceItem translations = PreferenceChain.withItem(section, rate, "KEY_TRANSLATIONS");
        translations.titleRes = R.string.pref_translations;
        translations.iconRes = R.drawable.ic_ip_act_translate;
        translations.onClick = new Clock2(9, this);

        PreferenceItem credits = PreferenceChain.withItem(section, translations, "KEY_CREDITS");
        credits.titleText = context.getString(NPFog.d(2141457303));
        credits.iconRes = R.drawable.ic_ip_act_popcorn;
        credits.onClick = new CreditsClickListener(7, this);

        PreferenceItem pressKit = PreferenceChain.withItem(section, credits, "KEY_PRESS_KIT");
        pressKit.titleText = context.getString(NPFog.d(2141457329));
        pressKit.iconRes = R.drawable.ic_ip_act_presentation;
        pressKit.onClick = new DiscordClickListener(this, 1);
        section.addItem(pressKit);

        // The built screen is both added to the parent builder and returned, so the caller gets
        // the same object that was registered.
        PreferenceScreenResult prefScreen = section.build();
        screenBuilder.addItem(prefScreen);
        return prefScreen;
    }

    /**
     * Loads drawable_res from the activity and pairs it with the color resource bg_res, resolved
     * against this host's context rather than the activity. Both are wrapped in a DrawableResult
     * with fixed remaining arguments.
     */
    public final DrawableResult createIconItem(BaseLauncherActivity settingsActivity, int drawable_res, int bg_res) {
        Drawable icon = settingsActivity.getDrawable(drawable_res);
        return new DrawableResult(icon, new ColorSpec(-1, ColorResolver.resolve(this.context, bg_res)), 0.62f, null, 8);
    }
}
