/*
 * Builds one of three screens, chosen by the constructor used: the icon pack picker bottom sheet,
 * a sheet for choosing one of three icon shapes, or a dialog that explains a setting and offers
 * one matching action button. Each constructor stores its arguments in the shared number and first
 * to sixth slots, and each slot means something different per kind. apply then casts the slots
 * back according to kind. Kinds 0 and 1 expect a BottomSheet as the argument and kind 2 a
 * DialogBuilder. apply returns UnitResult.INSTANCE on every path that completes.
 */
package app.core;

import android.content.Context;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;
import dralalio.launcher.util.SwitchCaseException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;

/**
 * The slots are untyped, so apply must cast each one with the meaning the matching constructor
 * gave it. A change to one constructor's argument order has to be mirrored in its case.
 */
public final class IconPickerAction implements EventSink2 {
    // Selects which of the three actions apply() performs
    public final int kind;
    // Missing icon count, selected shape or dialog title resource, depending on kind
    public final int number;
    /**
     * Holds the IconSyncManager for kind 0, the HomeController for kind 1 and the
     * SpannableStringBuilder message for kind 2.
     */
    public final Object first;
    /**
     * Holds the IconPackInfo2 for kind 0, which may be null; the IntRef range for kind 1; and the
     * ShapeKind for kind 2.
     */
    public final Object second;
    /**
     * Holds the pack collection for kind 0, the shape collection for kind 1 and the Context used
     * by the action buttons for kind 2.
     */
    public final Object third;
    /**
     * Holds the PickerContext for kinds 0 and 1 and the AppRepository for kind 2.
     */
    public final Object fourth;
    /**
     * Holds the OnboardingState, the SheetObserver or the learn-more topic string, depending on
     * kind.
     */
    public final Object fifth;
    /**
     * Holds the PackActionHandler, the AppComponent or the Provider, depending on kind.
     */
    public final Object sixth;

    /**
     * Builds the icon picker sheet. missingIconCount decides where the edit-icons entry appears
     * and whether it gets a plural subtitle.
     */
    public IconPickerAction(IconSyncManager iconSyncManager, int missingIconCount, IconPackInfo2 iconPackInfo2, Collection collection, PickerContext pickerContext, OnboardingState onboardingState, PackActionHandler packActionHandler) {
        this.kind = 0;
        this.first = iconSyncManager;
        this.number = missingIconCount;
        this.second = iconPackInfo2;
        this.third = collection;
        this.fourth = pickerContext;
        this.fifth = onboardingState;
        this.sixth = packActionHandler;
    }

    /**
     * Builds the explanation dialog. titleRes is later passed to getText, so it must be a valid
     * string resource id.
     */
    public IconPickerAction(int titleRes, SpannableStringBuilder message, ShapeKind shapeKind, Context context, AppRepository appRepository, String learnMoreTopic, Provider provider) {
        this.kind = 2;
        this.number = titleRes;
        this.first = message;
        this.second = shapeKind;
        this.third = context;
        this.fourth = appRepository;
        this.fifth = learnMoreTopic;
        this.sixth = provider;
    }

    /**
     * Builds the shape sheet. selectedShape is compared with the shape values 2, 3 and 4, so any
     * other value leaves every checkbox unchecked.
     */
    public IconPickerAction(Collection collection, HomeController homeController, kotlin.jvm.internal.Ref.IntRef range, SheetObserver sheetObserver, int selectedShape, AppComponent appComponent, PickerContext pickerContext) {
        this.kind = 1;
        this.third = collection;
        this.first = homeController;
        this.second = range;
        this.fifth = sheetObserver;
        this.number = selectedShape;
        this.sixth = appComponent;
        this.fourth = pickerContext;
    }

    @Override
    public final Object apply(Object obj) {
        UnitResult unit = UnitResult.INSTANCE;
        Object sixth = this.sixth;
        Object fourth = this.fourth;
        Object fifth = this.fifth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        int number = this.number;
        // Any kind other than 0 or 1 falls to default and is built as a dialog, which is kind 2.
        switch (this.kind) {
            case 0:
                BottomSheet bottomSheet = (BottomSheet) obj;
                PickerContext pickerContext = (PickerContext) fourth;
                bottomSheet.sheetHost = new ClickCallback(pickerContext, 0);
                BaseLauncherActivity resourceContext = bottomSheet.context;
                bottomSheet.setTitle(resourceContext.getText(R.string.app_icons));
                IconSyncManager iconSyncManager = (IconSyncManager) first;
                boolean assistantEnabled = iconSyncManager.packageManager.getEnabled();
                IconSheetKey sectionStyle = IconSheetKey.EDIT_ICONS;
                DrawableProvider drawableProvider = iconSyncManager.scope;
                OnboardingState onboardingState = (OnboardingState) fifth;
                // With missing icons, for example number 3, edit-icons is added near the top, with
                // a subtitle from the replace_missing_icons plural for 3. With 0 it is added after
                // the divider instead, so exactly one edit entry appears.
                if (number > 0) {
                    String quantityString = resourceContext.getResources().getQuantityString(R.plurals.replace_missing_icons, number, Integer.valueOf(number));
                    SheetHelpers.addActionItem(bottomSheet, sectionStyle, resourceContext.getText(R.string.edit_icons_individually), quantityString, drawableProvider.getDrawable(R.drawable.ic_ip_act_edit), new ViewActionHandler(pickerContext, iconSyncManager, onboardingState, 0), false, 976);
                }
                NoOpDialogItem noOpDialogItem = new NoOpDialogItem(null);
                CharSequence charSequence = resourceContext.getText(R.string.option_default);
                PackToggle packToggle = new PackToggle(iconSyncManager, null, 4);
                IconPackInfo2 iconPackInfo2 = (IconPackInfo2) second;
                // The Default option starts checked only when the second slot holds no pack.
                SheetHelpers.addCheckboxItem(bottomSheet, noOpDialogItem, charSequence, null, packToggle, null, null, iconPackInfo2 == null, false, null, null, 948);
                CharSequence anyconsTitle = resourceContext.getText(R.string.anycons);
                CharSequence anyconsDescription = resourceContext.getText(R.string.anycons_description_short);
                ArrayList items = bottomSheet.items;
                int size = items.size();
                // The item count read before the add equals the index the header takes in items.
                items.add(new HeaderItem2(anyconsTitle, anyconsDescription, size));
                VotingStore searchController = (VotingStore) iconSyncManager.scheduler;
                // Voting is offered only while the voting store reports at least one result.
                if ((searchController.getResultCount() > 0 ? 1 : 0) != 0) {
                    SheetHelpers.addActionItem(bottomSheet, IconSheetKey.VOTING, resourceContext.getText(R.string.anycons_voting_title), resourceContext.getText(R.string.voting_tip_description), drawableProvider.getDrawable(R.drawable.ic_ip_act_vote), new ContentBinder(pickerContext, iconSyncManager, iconPackInfo2, 2), false, 976);
                }
                // A missing preference counts as false, so the results entry appears only once the
                // flag is stored as true.
                Boolean showResults = searchController.store.getBoolean("anycon_voting_show_results");
                if (showResults != null ? showResults.booleanValue() : false) {
                    SheetHelpers.addActionItem(bottomSheet, IconSheetKey.RESULTS, resourceContext.getText(R.string.anycons_voting_title), resourceContext.getText(R.string.voting_results_subtitle), drawableProvider.getDrawable(R.drawable.ic_ip_act_vote_sent), new IconPickerSheetAction(pickerContext, iconSyncManager, 0), false, 976);
                }
                // The packs are walked twice. Selected packs go right after the voting entries,
                // then comes the learn-more item, then the unselected packs. Within each group the
                // order follows the collection's iteration order.
                Iterable iterable = (Collection) third;
                ArrayList selectedPacks = new ArrayList();
                for (Object pack : iterable) {
                    if (((IconPackInfo2) pack).selected) {
                        selectedPacks.add(pack);
                    }
                }
                Iterator it = selectedPacks.iterator();
                PackActionHandler packActionHandler = (PackActionHandler) sixth;
                while (it.hasNext()) {
                    // Each selected pack is passed to startSyncJob together with the sheet, the
                    // handler and the manager.
                    IconSyncManager.startSyncJob(bottomSheet, packActionHandler, iconSyncManager, (IconPackInfo2) it.next());
                }
                SheetHelpers.addActionItem(bottomSheet, IconSheetKey.LEARN_MORE, resourceContext.getText(R.string.anycons_explanation_dialog_title), resourceContext.getText(R.string.button_learn_more), drawableProvider.getDrawable(R.drawable.ic_ip_act_help), new IconPickerSheetAction(pickerContext, iconSyncManager, 1), false, 976);
                ArrayList otherPacks = new ArrayList();
                for (Object pack : iterable) {
                    if (!((IconPackInfo2) pack).selected) {
                        otherPacks.add(pack);
                    }
                }
                // The installed-packs header is skipped when every pack is selected or the
                // collection is empty.
                if (!otherPacks.isEmpty()) {
                    SheetHelpers.addHeader(bottomSheet, resourceContext.getText(R.string.installed_icon_packs));
                    Iterator otherIterator = otherPacks.iterator();
                    while (otherIterator.hasNext()) {
                        IconSyncManager.startSyncJob(bottomSheet, packActionHandler, iconSyncManager, (IconPackInfo2) otherIterator.next());
                    }
                }
                bottomSheet.addDivider();
                if (number <= 0) {
                    SheetHelpers.addActionItem(bottomSheet, sectionStyle, resourceContext.getText(R.string.edit_icons_individually), null, drawableProvider.getDrawable(R.drawable.ic_ip_act_edit), new ViewActionHandler(pickerContext, iconSyncManager, onboardingState, 1), false, 980);
                }
                // The switch starts from the enabled value read at the top of this case.
                SheetHelpers.addSwitchItem(bottomSheet, IconSheetKey.ASSISTANT, resourceContext.getText(R.string.icon_assistant), null, drawableProvider.getDrawable(R.drawable.ic_ip_act_pen_tool), new CalendarFilterHandler(pickerContext, iconSyncManager, onboardingState, 2), assistantEnabled, 292);
                // The callback and dismissible flag are set only after every item has been added.
                bottomSheet.callback = new AccountActionLambda(pickerContext, iconSyncManager, onboardingState, packActionHandler);
                bottomSheet.dismissible = true;
                return unit;
            case 1:
                BottomSheet shapeSheet = (BottomSheet) obj;
                Context context = shapeSheet.context;
                shapeSheet.setTitle(context.getText(R.string.anycons_customize_title));
                Collection collection = (Collection) third;
                ShapeSelectionWrapper shapeSelectionWrapper = null;
                boolean isEmpty = collection.isEmpty();
                kotlin.jvm.internal.Ref.IntRef range = (kotlin.jvm.internal.Ref.IntRef) second;
                HomeController homeController = (HomeController) first;
                // The loader coroutine is launched only when there are shapes and SHAPE_LOADER is
                // on. Otherwise shapeSelectionWrapper stays null and each ShapeOptionClick
                // receives null.
                if (!isEmpty && FeatureFlags.SHAPE_LOADER) {
                    IconPathLoader iconPathLoader = new IconPathLoader(homeController, range, collection, (SheetObserver) fifth, null);
                    ShapeSelectionWrapper wrapper = new ShapeSelectionWrapper(iconPathLoader);
                    CoroutineLauncher2.launch(shapeSheet, wrapper, homeController.eventScope);
                    shapeSelectionWrapper = wrapper;
                }
                int index = 0;
                // Shapes are offered in the fixed order 2, 3, 4, shown as circle, squircle and
                // rounded rectangle. index runs 0, 1, 2 and is passed to ShapeOptionAction.
                for (Object shapeValue : KoinGlobals.asIterable(new Integer[]{2, 3, 4})) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        KoinGlobals.checkIndexOverflow();
                        throw null;
                    }
                    int intValue = ((Number) shapeValue).intValue();
                    int iconRes;
                    if (intValue == 2) {
                        iconRes = R.drawable.ic_ip_act_circle;
                    } else if (intValue == 3) {
                        iconRes = R.drawable.ic_ip_act_squircle;
                    } else if (intValue == 4) {
                        iconRes = R.drawable.ic_ip_act_rounded_rectangle;
                    } else {
                        // A new shape value added to the list needs a drawable here, or building
                        // the sheet throws SwitchCaseException.
                        throw new SwitchCaseException(Integer.valueOf(intValue));
                    }
                    Integer shapeKey = Integer.valueOf(intValue);
                    AppComponent appComponent = (AppComponent) sixth;
                    // The row starts checked when its shape equals number; for example,
                    // selectedShape 3 checks the squircle row.
                    SheetHelpers.addCheckboxItem(shapeSheet, shapeKey, context.getText(HomeController.labelResFor(intValue)), null, new ShapeOptionAction(iconRes, appComponent, index, homeController, intValue, null), new ShapeOptionClick(range, intValue, shapeSelectionWrapper), null, intValue == number, false, null, null, 932);
                    index = nextIndex;
                }
                // closeOnClick is turned off for the shape sheet before the Continue action, built
                // from the PickerContext, is appended.
                shapeSheet.closeOnClick = false;
                SheetHelpers.addMessageWithAction(shapeSheet, context.getText(R.string.button_continue), new ContinueAction((PickerContext) fourth, null, 0), 2);
                return unit;
            default:
                DialogBuilder dialogHost = (DialogBuilder) obj;
                Context dialogContext = dialogHost.context;
                // In this kind, number is a string resource id, not a count.
                dialogHost.setTitle(dialogContext.getText(number));
                IntentLauncher.addContent(dialogHost, (SpannableStringBuilder) first, 4);
                // The ordinal picks the button. 0 is battery and 1 is autostart, both with the
                // enable-setting layout. 2 is change settings through the AppRepository, and 3 is
                // learn more using the topic in fifth. Any other ordinal throws
                // NoWhenBranchMatchedException.
                int ordinal = ((ShapeKind) second).ordinal();
                Context targetContext = (Context) third;
                if (ordinal == 0) {
                    dialogHost.setContentView(R.layout.dialog_content_enable_setting, new EnableSettingAction(24));
                    IntentLauncher.addActionButton(dialogHost, dialogContext.getText(R.string.dialog_notifications_broken_button_battery), null, false, false, new BrokenSettingAction(targetContext, null, 1), 30);
                } else if (ordinal == 1) {
                    dialogHost.setContentView(R.layout.dialog_content_enable_setting, new EnableSettingAction(24));
                    IntentLauncher.addActionButton(dialogHost, dialogContext.getText(R.string.dialog_notifications_broken_button_autostart), null, false, false, new BrokenSettingAction(targetContext, null, 0), 30);
                } else if (ordinal == 2) {
                    IntentLauncher.addActionButton(dialogHost, dialogContext.getText(R.string.button_change_settings), null, false, false, new SettingsActionHandler((AppRepository) fourth, targetContext, null, 10), 30);
                } else if (ordinal == 3) {
                    IntentLauncher.addActionButton(dialogHost, dialogContext.getText(R.string.button_learn_more), null, false, false, new LearnMoreAction(targetContext, (String) fifth, null), 30);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                // Every dialog variant gets the same cancel button, wired to the Provider from
                // sixth.
                dialogHost.setCancelButton(new DialogCloseAction((Provider) sixth, null, 1));
                return unit;
        }
    }
}
