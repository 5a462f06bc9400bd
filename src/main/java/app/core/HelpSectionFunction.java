/*
 * Fills a help bottom sheet for one of six help sections, chosen by the index given at
 * construction. apply receives the sheet as an Object, sets its title and icon, adds message,
 * guide and action rows through SheetHelpers and the shared HelpSections, and returns
 * UnitResult.INSTANCE. Guide rows go through HelpSections.addGuide with a title, an optional
 * description, an icon, a help article URL and an optional analytics event name. Follow-up rows
 * and buttons are HelpMenuAction objects built with the same HelpSections and a code from 0 to 6;
 * each code is used by exactly one row.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;

public final class HelpSectionFunction implements ObjectFunction {
    /**
     * Fixed at construction, and apply switches on it on every call, so one instance always builds
     * the same section.
     */
    public final int caseIndex;
    /**
     * Shared by every case. It supplies the analytics owner, the guide rows, the populate step and
     * the target of each HelpMenuAction.
     */
    public final HelpSections sections;

    public HelpSectionFunction(HelpSections sections, int n) {
        this.caseIndex = n;
        this.sections = sections;
    }

    @Override
    public final Object apply(final Object o) {
        // Judged by their titles, cases 0 to 4 are how-to, Pro help, community, bug reports and
        // contact support. Any other index falls through to the feature-request sheet.
        switch (this.caseIndex) {
            default: {
                // The argument must be a BottomSheet; any other type makes this cast throw
                // ClassCastException.
                final BottomSheet bottomSheet = (BottomSheet)o;
                final HelpSections sections = this.sections;
                // The event is logged once per apply call, before anything is added to the sheet.
                AnalyticsEvents.logEvent(sections.owner, "help_dialog_request_feature");
                // The sections with a guide list set collapsible and hide the divider. The
                // community and contact sheets leave both fields untouched.
                bottomSheet.collapsible = true;
                bottomSheet.showDivider = false;
                final Context context = bottomSheet.context;
                bottomSheet.setTitle(context.getText(R.string.help_dialog_section_feature_requests_title));
                bottomSheet.iconRes = R.drawable.ic_ip_act_light_bulb;
                bottomSheet.hasIcon = true;
                SheetHelpers.addMessage(bottomSheet, context.getText(R.string.commonly_requested), 14);
                // All four suggestion rows pass the same event name; only the text, icon and URL
                // differ between them.
                sections.addGuide(bottomSheet, context.getText(R.string.help_dialog_feature_request_work_profiles_title), context.getText(R.string.help_dialog_feature_request_work_profiles_description), R.drawable.ic_ip_act_briefcase, "https://help.homescreen.example/article/165-work-profile", "help_dialog_request_feature_suggestion");
                sections.addGuide(bottomSheet, context.getText(R.string.help_dialog_feature_request_widgets_title), context.getText(R.string.help_dialog_feature_request_widgets_description), R.drawable.ic_ip_act_widget, "https://help.homescreen.example/article/160-widgets", "help_dialog_request_feature_suggestion");
                sections.addGuide(bottomSheet, context.getText(R.string.help_dialog_feature_request_folder_improvements_title), context.getText(R.string.help_dialog_feature_request_folder_improvements_description), R.drawable.ic_ip_act_folder_create, "https://help.homescreen.example/article/161-pop-ups-folders", "help_dialog_request_feature_suggestion");
                sections.addGuide(bottomSheet, context.getText(R.string.help_dialog_feature_request_visual_customizations_title), context.getText(R.string.help_dialog_feature_request_visual_customizations_description), R.drawable.ic_ip_cat_theme, "https://help.homescreen.example/article/77-missing-customization-features", "help_dialog_request_feature_suggestion");
                // The list row after the guides uses action code 0. The primary button below uses
                // code 1 and shows the GitHub-account note as its second text.
                SheetHelpers.addMessageWithAction(bottomSheet, context.getText(R.string.button_all_feature_requests), new HelpMenuAction(sections, null, 0), 2);
                bottomSheet.addPrimaryButton(context.getText(R.string.button_request_feature), context.getText(R.string.requires_a_github_account), new HelpMenuAction(sections, null, 1));
                return UnitResult.INSTANCE;
            }
            case 4: {
                final BottomSheet bottomSheet2 = (BottomSheet)o;
                // Contact support logs no analytics event and never sets collapsible or
                // showDivider.
                final Context context1 = bottomSheet2.context;
                bottomSheet2.setTitle(context1.getText(R.string.help_dialog_contact_support_title));
                bottomSheet2.iconRes = R.drawable.ic_ip_act_mail;
                bottomSheet2.hasIcon = true;
                SheetHelpers.addHeader(bottomSheet2, context1.getText(R.string.help_dialog_contact_support_dialog_asked_community_header));
                SheetHelpers.addMessage(bottomSheet2, context1.getText(R.string.help_dialog_contact_support_dialog_asked_community_description), 14);
                final HelpSections sections2 = this.sections;
                // populate is called with false here and with true in the community sheet. Its
                // rows land between the community header and the divider.
                sections2.populate(bottomSheet2, false);
                bottomSheet2.addDivider();
                // The value 12 here, against 14 for the header text, is also used for the closing
                // notes of the Pro and how-to sheets.
                SheetHelpers.addMessage(bottomSheet2, context1.getText(R.string.help_dialog_contact_support_dialog_direct_description), 12);
                // Code 6 appears only here, on the direct email row.
                SheetHelpers.addMessageWithAction(bottomSheet2, context1.getText(R.string.help_dialog_contact_support_dialog_send_email_action), new HelpMenuAction(sections2, null, 6), 2);
                return UnitResult.INSTANCE;
            }
            case 3: {
                final BottomSheet bottomSheet3 = (BottomSheet)o;
                final HelpSections sections3 = this.sections;
                AnalyticsEvents.logEvent(sections3.owner, "help_dialog_report_bug");
                bottomSheet3.collapsible = true;
                bottomSheet3.showDivider = false;
                Context context2 = bottomSheet3.context;
                bottomSheet3.setTitle(context2.getText(R.string.help_dialog_section_bug_reports_title));
                bottomSheet3.iconRes = R.drawable.ic_ip_act_bug;
                bottomSheet3.hasIcon = true;
                // Bug reports have two message groups: the first holds a single guide, and the
                // second lists the commonly reported problems.
                SheetHelpers.addMessage(bottomSheet3, context2.getText(R.string.help_android_issues_header), 14);
                // This suggestion logs no event.
                sections3.addGuide(bottomSheet3, context2.getText(R.string.help_android_issues_upvote_issues_title), context2.getText(R.string.help_android_issues_upvote_issues_description), R.drawable.ic_ip_app_com_google_android_apps_betterbug, "https://help.homescreen.example/article/174-bug-reports-on-androids-issue-tracker", null);
                SheetHelpers.addMessage(bottomSheet3, context2.getText(R.string.commonly_reported), 14);
                // A null description gives a title-only row.
                sections3.addGuide(bottomSheet3, context2.getText(R.string.help_dialog_bug_reports_widgets_disappear_title), null, R.drawable.ic_ip_act_widget, "https://help.homescreen.example/article/163-commonly-reported-bugs#-Disappearing-widgets-B7rfw", "help_dialog_report_bug_suggestion");
                sections3.addGuide(bottomSheet3, context2.getText(R.string.help_dialog_bug_reports_launcher_unresponsive_title), context2.getText(R.string.help_dialog_bug_reports_launcher_unresponsive_description), R.drawable.ic_ip_act_snowflake, "https://help.homescreen.example/article/163-commonly-reported-bugs#-Homescreen-freezingunresponsive--Tap-in-favorites-opens-app-above-iMekv", "help_dialog_report_bug_suggestion");
                sections3.addGuide(bottomSheet3, context2.getText(R.string.help_dialog_bug_reports_last_app_see_through_title), context2.getText(R.string.help_dialog_bug_reports_last_app_see_through_description), R.drawable.ic_ip_act_arrow_back, "https://help.homescreen.example/article/163-commonly-reported-bugs#-Most-recent-app-is-transparent-in-recent-apps-screenoverview-lXjnN", "help_dialog_report_bug_suggestion");
                sections3.addGuide(bottomSheet3, context2.getText(R.string.help_dialog_bug_reports_navigation_issues_title), context2.getText(R.string.help_dialog_bug_reports_navigation_issues_description), R.drawable.ic_ip_act_gesture_swipe_up, "https://help.homescreen.example/article/163-commonly-reported-bugs#-Navigation-issues-rS-iK", "help_dialog_report_bug_suggestion");
                // Codes 4 and 5 mirror the feature sheet's 0 and 1: a list row, then a primary
                // button carrying the same GitHub note.
                SheetHelpers.addMessageWithAction(bottomSheet3, context2.getText(R.string.button_all_reported_bugs), new HelpMenuAction(sections3, null, 4), 2);
                bottomSheet3.addPrimaryButton(context2.getText(R.string.button_report_bug), context2.getText(R.string.requires_a_github_account), new HelpMenuAction(sections3, null, 5));
                return UnitResult.INSTANCE;
            }
            case 2: {
                final BottomSheet bottomSheet4 = (BottomSheet)o;
                Context context3 = bottomSheet4.context;
                // Community has no event, no guides and no action row. Its body is one message
                // plus whatever populate(true) adds.
                bottomSheet4.setTitle(context3.getText(R.string.help_dialog_section_community_title));
                bottomSheet4.iconRes = R.drawable.ic_ip_act_volunteer_activism;
                bottomSheet4.hasIcon = true;
                SheetHelpers.addMessage(bottomSheet4, context3.getText(R.string.help_dialog_section_community_dialog_description), 14);
                this.sections.populate(bottomSheet4, true);
                return UnitResult.INSTANCE;
            }
            case 1: {
                final BottomSheet bottomSheet5 = (BottomSheet)o;
                final HelpSections sections4 = this.sections;
                AnalyticsEvents.logEvent(sections4.owner, "help_dialog_pro");
                bottomSheet5.collapsible = true;
                bottomSheet5.showDivider = false;
                Context context4 = bottomSheet5.context;
                bottomSheet5.setTitle(context4.getText(R.string.help_dialog_section_pro_help_title));
                bottomSheet5.iconRes = R.drawable.ic_ip_act_launcher_pro;
                bottomSheet5.hasIcon = true;
                // Guides sit under two messages, common issues with four rows and information with
                // three, and each group logs its own event name.
                SheetHelpers.addMessage(bottomSheet5, context4.getText(R.string.common_issues), 14);
                sections4.addGuide(bottomSheet5, context4.getText(R.string.help_dialog_pro_issues_lost_access_title), context4.getText(R.string.help_dialog_pro_issues_lost_access_description), R.drawable.ic_ip_act_clear, "https://help.homescreen.example/article/29-lost-access-to-homescreen-pro", "help_dialog_pro_common_issues_suggestion");
                // Three of the four common-issue rows pass a null description.
                sections4.addGuide(bottomSheet5, context4.getText(R.string.help_dialog_pro_issues_upgrade_subscription_title), null, R.drawable.ic_ip_act_update, "https://help.homescreen.example/article/10-purchase-help#I-want-to-upgrade-from-a-Homescreen-Pro-subscription-to-Homescreen-Pro-Lifet-Y4Y1N", "help_dialog_pro_common_issues_suggestion");
                sections4.addGuide(bottomSheet5, context4.getText(R.string.help_dialog_pro_issues_refund_policy_title), null, R.drawable.ic_ip_cat_trading, "https://help.homescreen.example/article/10-purchase-help#I-would-like-to-have-a-refund-for-Homescreen-Pro-yM8Zd", "help_dialog_pro_common_issues_suggestion");
                sections4.addGuide(bottomSheet5, context4.getText(R.string.help_dialog_pro_issues_manage_subscription_title), null, R.drawable.ic_ip_act_credit_card, "https://help.homescreen.example/article/10-purchase-help#Manage-active-subscription-Zm58v", "help_dialog_pro_common_issues_suggestion");
                SheetHelpers.addMessage(bottomSheet5, context4.getText(R.string.information), 14);
                sections4.addGuide(bottomSheet5, context4.getText(R.string.help_dialog_pro_information_all_features_title), context4.getText(R.string.help_dialog_pro_information_all_features_description), R.drawable.ic_ip_act_launcher_pro, "https://help.homescreen.example/article/40-homescreen-pro-features", "help_dialog_pro_information_suggestion");
                sections4.addGuide(bottomSheet5, context4.getText(R.string.help_dialog_pro_information_switch_device_title), context4.getText(R.string.help_dialog_pro_information_switch_device_description), R.drawable.ic_ip_act_arrow_swap, "https://help.homescreen.example/article/138-restore-purchase", "help_dialog_pro_information_suggestion");
                sections4.addGuide(bottomSheet5, context4.getText(R.string.help_dialog_pro_information_price_title), null, R.drawable.ic_ip_cat_banking, "https://help.homescreen.example/article/104-price-of-homescreen-pro", "help_dialog_pro_information_suggestion");
                // The divider closes the guide list. The closing row here uses code 3, while the
                // how-to sheet uses code 2 for the same label.
                bottomSheet5.addDivider();
                SheetHelpers.addMessage(bottomSheet5, context4.getText(R.string.not_what_you_are_looking_for), 12);
                SheetHelpers.addMessageWithAction(bottomSheet5, context4.getText(R.string.button_open_help_page), new HelpMenuAction(sections4, null, 3), 2);
                return UnitResult.INSTANCE;
            }
            case 0: {
                final BottomSheet bottomSheet6 = (BottomSheet)o;
                final HelpSections sections5 = this.sections;
                AnalyticsEvents.logEvent(sections5.owner, "help_dialog_how_to");
                bottomSheet6.collapsible = true;
                bottomSheet6.showDivider = false;
                // The title is read through bottomSheet6.context directly; context5 below is the
                // same object read again.
                bottomSheet6.setTitle(bottomSheet6.context.getText(R.string.help_dialog_section_how_to_title));
                bottomSheet6.iconRes = R.drawable.ic_ip_cat_books;
                bottomSheet6.hasIcon = true;
                Context context5 = bottomSheet6.context;
                // How-to has no message header, so its four rows follow the title directly, and
                // only the alphabet row has a description.
                sections5.addGuide(bottomSheet6, context5.getText(R.string.help_dialog_how_to_move_clock_title), null, R.drawable.ic_ip_act_clock, "https://help.homescreen.example/article/156-move-clock", "help_dialog_how_to_suggestion");
                sections5.addGuide(bottomSheet6, context5.getText(R.string.help_dialog_how_to_customize_clock_title), null, R.drawable.ic_ip_act_clock, "https://help.homescreen.example/article/23-custom-clock", "help_dialog_how_to_suggestion");
                sections5.addGuide(bottomSheet6, context5.getText(R.string.help_dialog_how_to_localize_alphabet_title), context5.getText(R.string.help_dialog_how_to_localize_alphabet_description), R.drawable.ic_ip_act_translate, "https://help.homescreen.example/article/155-alphabet-localization", "help_dialog_how_to_suggestion");
                sections5.addGuide(bottomSheet6, context5.getText(R.string.help_dialog_how_to_uninstall_launcher_title), null, R.drawable.ic_ip_act_delete, "https://help.homescreen.example/article/66-uninstall-homescreen-app", "help_dialog_how_to_suggestion");
                bottomSheet6.addDivider();
                SheetHelpers.addMessage(bottomSheet6, context5.getText(R.string.not_what_you_are_looking_for), 12);
                SheetHelpers.addMessageWithAction(bottomSheet6, context5.getText(R.string.button_open_help_page), new HelpMenuAction(sections5, null, 2), 2);
                return UnitResult.INSTANCE;
            }
        }
    }
}
