/*
 * Carries out one of ten UI actions in apply, chosen by kind. The actions fill bottom sheets
 * (add-to-category options, a calendar filter), set up dialogs (video or animation tips, an
 * email-sent notice, takeout request errors, weather coordinates), restore widget state onto
 * remapped ids, update the home screen's two floating buttons from a status item, or pass text to
 * a validator. Each instance holds four untyped slots that apply casts differently per kind, so
 * whoever builds it must put values in the slots the chosen branch reads. Every branch returns the
 * shared UnitResult instance; any other effect goes through the passed object or the callbacks
 * attached to it.
 */
package app.core;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.util.exception.HttpException;
import dralalio.launcher.widget.AppWidgetsRestoredReceiver;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import np.NPFog;

public final class UiActionHandler
    implements ObjectFunction
{
    /**
     * Selects the branch of apply: values 0 to 8 each have their own case, and any other value
     * falls to the weather location dialog.
     */
    public final int kind;

    /**
     * The four slots have no fixed meaning; each branch of apply casts them to the types it needs,
     * so a wrong slot for a given kind fails with a ClassCastException only when apply runs.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    /**
     * The argument order puts quaternary before tertiary, unlike the field order, so callers must
     * pass the fourth slot third.
     */
    public UiActionHandler(Object primary, Object secondary, Object quaternary, Object tertiary, int kind)
    {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.quaternary = quaternary;
        this.tertiary = tertiary;
    }

    /**
     * Fixes kind to 2, the calendar filter sheet: secondary is iterated as EventSource rows,
     * tertiary as ready-made SheetItem entries, and quaternary goes to the sheet's close callback.
     */
    public UiActionHandler(ActionHost actionHost, Collection itemActionDispatchers, List items, ArrayList secondaryActions)
    {
        this.kind = 2;
        this.primary = actionHost;
        this.secondary = itemActionDispatchers;
        this.tertiary = items;
        this.quaternary = secondaryActions;
    }

    @Override
    public final Object apply(Object object)
    {
        UnitResult unit = UnitResult.INSTANCE;
        Object quaternaryValue = this.quaternary;
        Object secondaryValue = this.secondary;
        Object primaryValue = this.primary;
        Object tertiaryValue = this.tertiary;
        switch (this.kind)
        {
            // Fills the add-to-category sheet; the IntRef in primary is a running position counter
            // that each added row reads and then increments, so rows keep consecutive positions in
            // the order they are added.
            case 0: {
                BottomSheet bottomSheet = (BottomSheet)object;
                Context context = bottomSheet.context;
                bottomSheet.setTitle(context.getText(R.string.app_options_add_to_category));
                bottomSheet.key = "addToCategory";

                kotlin.jvm.internal.Ref.IntRef scope = (kotlin.jvm.internal.Ref.IntRef)primaryValue;
                ItemActionAdapter itemActionAdapter = (ItemActionAdapter)secondaryValue;
                AbstractIconItem info = (AbstractIconItem)quaternaryValue;

                // The music category row is added for every item type; the rows that follow depend
                // on the item's type and on flags.
                SheetHelpers.addActionItem(bottomSheet, scope.element++,
                  context.getText(R.string.category_music_v2),
                  context.getText(R.string.app_options_music_summary_v2),
                  new IconSpec(R.drawable.ic_ip_cat_music, 1, null),
                  new ItemActionCallback(itemActionAdapter, info, 0),
                  false, 976);

                // The hide entry and the usage breaker entry are offered only for ShortcutItem
                // entries.
                boolean isShortcut = info instanceof ShortcutItem;

                if (isShortcut)
                {
                    SheetHelpers.addActionItem(bottomSheet, scope.element++, context.getText(R.string.category_blacklist), context.getText(R.string.hide_apps_optimize_app_list),
                      new IconSpec(R.drawable.ic_ip_act_eye_crossed, 1, null),
                      new ItemActionCallback(itemActionAdapter, info, 1),
                      false, 976);
                }

                // Action item: usage breaker
                FlagHolder holder = (FlagHolder) itemActionAdapter.flags;
                // The usage breaker row needs three things at once: the adapter's flag controller
                // enabled, a ShortcutItem, and an item that belongs to the primary user.
                if (((FlagController) holder).isEnabled())
                {

                    if (isShortcut && info.isPrimaryUser)
                    {
                        SheetHelpers.addActionItem(
                          bottomSheet, scope.element++,
                          context.getText(R.string.usage_breaker),
                          context.getString(NPFog.d(2141458247)),
                          new IconSpec(R.drawable.ic_ip_act_timer, 1, null),
                          new ItemActionCallback(itemActionAdapter, info, 2),
                          false, 976
                        );
                    }
                }

                // Action items: add to folder
                boolean isIntentAction = info instanceof DatabaseShortcutItem;
                // Folder rows are skipped only for a DatabaseShortcutItem whose isCustomAction
                // returns true; every other item gets one row per existing folder plus a
                // create-folder row.
                if (!isIntentAction || !((DatabaseShortcutItem)info).isCustomAction())
                {
                    Objects2.requireState((PrefsHelper) itemActionAdapter.prefs, info);

                    // Tertiary must be a list of ImageBundle pairs; each one becomes a row titled
                    // with the folder's stringKey and acts through a ViewAction bound to that pair
                    // and this item.
                    for (ImageBundle pair : (List<ImageBundle>) tertiaryValue)
                    {
                        AbstractIconItem folderInfo = pair.folder;
                        ArrayList items = pair.items;
                        // An empty folder shows the empty-folder text instead of a joined list of
                        // its item labels.
                        CharSequence summary = items.isEmpty() ? context.getText(R.string.pop_up_folder_empty)
                          : CollectionUtils.joinToString(items, 3, null, new LabelTransform(2));
                        SheetHelpers.addActionItem(bottomSheet, scope.element++, folderInfo.stringKey,
                          summary,
                          new IconSpec(R.drawable.ic_ip_act_folder, 1, null),
                          new ViewAction(pair, info, itemActionAdapter, folderInfo, 0),
                          false, 976);
                    }
                    SheetHelpers.addActionItem(bottomSheet, scope.element++, context.getText(R.string.pop_up_folder_create), null, new IconSpec(R.drawable.ic_ip_act_folder_create, 1, null),
                      new ItemActionCallback(itemActionAdapter, info, 3), false, 980);
                }

                // Registered after all rows are added, using a dispatcher bound to the same
                // adapter.
                SheetHelpers.setTextAction(bottomSheet, new LambdaDispatcher(0, itemActionAdapter));
                return unit;
            }
            case 1: {
                // Restores widget state after widget ids are remapped: primary holds the old ids
                // and secondary the new ids at matching indexes, so secondary must be at least as
                // long as primary.
                WidgetStateSink widgetAction = (WidgetStateSink)object;
                int receiverFlag = AppWidgetsRestoredReceiver.receiverFlag;
                int[] firstIds = (int[])primaryValue;
                int length = firstIds.length;
                for (int index = 0; index < length; ++index) {
                    int firstWidgetId = firstIds[index];
                    int secondWidgetId = ((int[])secondaryValue)[index];
                    AppLog.INSTANCE.debug(StringUtils.formatPair(firstWidgetId, secondWidgetId, "Widget state restore id ", " => "));
                    // The widget manager comes from a lazily created state holder on the receiver
                    // in quaternary; when it is null, every restored entry falls into the "no
                    // provider" branch below.
                    AppWidgetManager registryWidget = ((FavoritesState) (WidgetHost) ((kotlin.Lazy) ((AppWidgetsRestoredReceiver) quaternaryValue).stateHolder).getValue()).widgetManager;
                    AppWidgetProviderInfo headerWidget = registryWidget != null ? registryWidget.getAppWidgetInfo(secondWidgetId) : null;
                    // Flag 4 marks a new id whose widget info has a provider, and flag 2 marks any
                    // other id. Example: old ids [5, 7] map to [12, 13]; if id 12 has provider
                    // info, the entry with id 5 gets flags |= 4 and widgetId = 12.
                    int initialState = headerWidget != null && headerWidget.provider != null ? 4 : 2;
                    Iterator iter = ((ArrayList) tertiaryValue).iterator();
                    Object match = null;
                    // Linear search of tertiary for the first ClickEvent whose id equals the old
                    // id; later duplicates with the same id are never reached.
                    while (true)
                    {
                        if (!iter.hasNext())
                        {
                            break;
                        }
                        Object candidate = iter.next();

                        if (((ClickEvent) candidate).id == firstWidgetId)
                        {
                            match = candidate;
                            break;
                        }
                    }

                    ClickEvent restoredState = (ClickEvent)match;
                    // An old id with no matching entry is logged but passes nothing to the sink.
                    if (restoredState != null)
                    {
                        ClickSpec state = restoredState.getState();
                        // OR keeps any flags already set on the state, and the widget id is then
                        // replaced with the new id before the state goes to the sink.
                        state.flags |= initialState;
                        state.widgetId = secondWidgetId;
                        widgetAction.accept(state);
                    }
                }
                return unit;
            }
            case 2: {
                BottomSheet bottomSheet = (BottomSheet)object;
                Context context = bottomSheet.context;
                bottomSheet.setTitle(context.getText(R.string.pref_calendar_filter));
                // The sheet shows a title bar and no footer, and near the end it is made
                // non-cancelable, so it can close only through its buttons.
                bottomSheet.titlebar = true;
                bottomSheet.showFooter = false;

                ActionHost actionHost = (ActionHost)primaryValue;
                Collection eventSources = (Collection)secondaryValue;
                List itemActionDispatchers = (List)tertiaryValue;
                ArrayList currentSources = (ArrayList)quaternaryValue;

                IconProvider iconProvider = ((IconProviderHolder) actionHost.iconProvider).getIconProvider();
                int defaultColor = ColorResolver.resolveColor(context, R.color.river);
                String unnamedCalendar = context.getString(NPFog.d(2141457898));

                // Tracks the previous row's account so a header is added only when the account
                // changes. Sources must therefore arrive grouped by account: accounts A, A, B, A
                // produce headers A, B, A.
                String lastAccountName = null;

                Iterator sourceIterator = eventSources.iterator();

                while (sourceIterator.hasNext()) {
                    EventSource eventSource = (EventSource)sourceIterator.next();
                    String accountName = eventSource.accountName;
                    String title;
                    // The account name is the receiver of equals, so each source needs a non-null
                    // account name; the null starting value only forces a header before the first
                    // row.
                    if (!accountName.equals(lastAccountName))
                    {
                        SheetHelpers.addHeader(bottomSheet, accountName);
                        lastAccountName = accountName;
                    }

                    String calendarName = eventSource.name;

                    // A calendar named the same as its account, or with an empty name, shows the
                    // fallback string instead. Example: account "me" with calendar "me" displays
                    // the fallback.
                    if (calendarName.length() != 0 && !calendarName.equals(accountName)) {
                        title = calendarName;
                    } else {
                        title = null;
                    }

                    String displayName = title != null ? title : unnamedCalendar;
                    int dotColor = eventSource.color;
                    Integer colorOrNull;
                    // A source color of 0 is treated as unset and replaced by the resolved default
                    // color.
                    if (dotColor != 0)
                    {
                        colorOrNull = dotColor;
                    }
                    else
                    {
                        colorOrNull = null;
                    }

                    int label = colorOrNull != null ? colorOrNull : defaultColor;
                    IconDrawableCoroutine iconLoader = new IconDrawableCoroutine(iconProvider, label, null);
                    // Each source row is keyed by the source id, so the OK and close handlers can
                    // refer to selected rows by that id.
                    SheetHelpers.addTitledItem(bottomSheet, eventSource.id, displayName, null, iconLoader, 500);
                }
                Iterator entryIterator = itemActionDispatchers.iterator();

                // The shared dispatcher entries are appended once, after all source rows.
                while (entryIterator.hasNext()) {
                    Object entry = entryIterator.next();
                    // Tertiary entries are added straight to the sheet's item list, bypassing the
                    // helper methods used for the other rows.
                    bottomSheet.items.add((SheetItem) entry);
                }

                // The same PickerContext instance goes to both the OK action and the close
                // callback, so both work on one shared picker state.
                PickerContext pickerContext = new PickerContext();
                SheetHelpers.addMessageWithAction(bottomSheet, context.getText(R.string.button_okay),
                  new PickerAction(pickerContext, bottomSheet, actionHost, null), 2);
                SheetHelpers.addCancelButton(bottomSheet);
                bottomSheet.callback = new CalendarFilterHandler(pickerContext, actionHost, currentSources, 0);
                bottomSheet.cancelable = false;
                return unit;
            }
            case 3: {
                // Sets up the video tip dialog; the spec in primary supplies the title, message,
                // video source and video id.
                DialogBuilder dialogBuilder = (DialogBuilder)object;
                DialogSpec spec = (DialogSpec)primaryValue;
                Context context = dialogBuilder.context;
                dialogBuilder.setTitle(context.getText(spec.titleRes));

                CharSequence messageText = context.getText(spec.messageRes);
                IntentLauncher.setMessage(dialogBuilder, messageText, 6);

                VideoSource videoSource = VideoSource.of(spec.videoSource);
                VideoDialogHost colorStore = (VideoDialogHost) secondaryValue;
                VideoHolder videoHolder = colorStore.holder;
                // Quaternary's controller backs the content binder and the learn-more button,
                // while tertiary's controller backs only the dismiss button.
                ActionController actionController = (ActionController) quaternaryValue;
                ContentBinder binder = new ContentBinder(
                        colorStore,
                        actionController,
                        spec,
                        0
                );

                String videoId = spec.videoId;
                // The video holder, source, id and binder are wrapped in a ViewAction of kind 2,
                // which is applied with the video layout when that layout is set as the dialog
                // content.
                ViewAction imageBinder = new ViewAction(videoHolder, videoSource, videoId, binder, 2);

                dialogBuilder.setContentView(R.layout.dialog_sheet_video, imageBinder);

                CharSequence learnMoreLabel = context.getText(R.string.button_learn_more);

                IntentLauncher.setPrimaryButton(dialogBuilder, learnMoreLabel, null, false, false, new PlaybackAction(spec, colorStore, actionController, null, 1), 30);

                CharSequence dismissLabel = context.getText(R.string.button_dismiss);

                IntentLauncher.setNegativeButton(dialogBuilder, dismissLabel, new SettingsActionHandler((ActionController) tertiaryValue, spec, null, 1), 2);
                return unit;
            }
            case 4: {
                // Same layout of steps as kind 3, but the content is an animation built from the
                // spec's autoplay, loop, play callback and frame count.
                DialogBuilder dialogBuilder = (DialogBuilder)object;
                AnimationSpec spec = (AnimationSpec)primaryValue;
                Context context = dialogBuilder.context;
                dialogBuilder.setTitle(context.getText(spec.titleRes));

                CharSequence messageText = context.getText(spec.messageRes);
                IntentLauncher.setMessage(dialogBuilder, messageText, 6);

                boolean autoStart = spec.autoPlay;
                boolean repeat = spec.loop;
                ObjectFunction playbackListener = spec.onPlay;
                int count = spec.frameCount;
                AnimationBinder animationBinder = new AnimationBinder(autoStart, repeat, playbackListener, count);

                dialogBuilder.setContentView(R.layout.dialog_content_animation, animationBinder);

                CharSequence learnMoreLabel = context.getText(R.string.button_learn_more);
                // PlaybackAction and SettingsActionHandler get mode 0 here and mode 1 in the video
                // branch, which lets them tell the two dialog kinds apart.
                IntentLauncher.setPrimaryButton(dialogBuilder, learnMoreLabel, null, false, false, new PlaybackAction(spec, (VideoDialogHost) secondaryValue, (ActionController) quaternaryValue, null, 0), 30);

                CharSequence dismissLabel = context.getText(R.string.button_dismiss);
                IntentLauncher.setNegativeButton(dialogBuilder, dismissLabel, new SettingsActionHandler((ActionController) tertiaryValue, spec, null, 0), 2);
                return unit;
            }
            case 5: {
                DialogBuilder dialogBuilder = (DialogBuilder)object;
                Context context = dialogBuilder.context;
                dialogBuilder.setTitle(context.getText(R.string.account_email_sent_dialog_title));

                StringBuilder builder = new StringBuilder();
                String recipient = (String)secondaryValue;
                // The recipient in secondary fills the formatted message, and a blank line
                // separates it from the fixed notice text.
                String template = context.getString(NPFog.d(2141458418), new Object[]{recipient});

                CharSequence messageText = builder.append(template).append("\n\n")
                  .append(context.getText(R.string.account_email_sent_dialog_notice));
                IntentLauncher.setMessage(dialogBuilder, messageText, 6);

                String primaryAction = (String)primaryValue;
                EmailVerifier verifier = (EmailVerifier)quaternaryValue;
                Intent intent = (Intent)tertiaryValue;

                IconActionCoroutine buttonHandler = new IconActionCoroutine(verifier, intent, null);
                // Primary supplies the button label; the button handler gets the verifier in
                // quaternary and the intent in tertiary, and no cancel or dismiss button is added
                // here.
                IntentLauncher.setPrimaryButton(dialogBuilder, primaryAction, null, true, false, buttonHandler, 26);
                return unit;
            }
            case 6: {
                // Updates the two floating buttons; a null status clears the badge and both
                // content descriptions.
                HeaderItem statusUpdate = (HeaderItem)object;
                Integer count = statusUpdate != null ? statusUpdate.count : null;
                HomeActivity homeActivity = (HomeActivity)tertiaryValue;
                BadgeIcon badgeIcon = count != null ? new BadgeIcon(homeActivity, count) : null;

                BadgeHolder badgeHolder = (BadgeHolder)primaryValue;
                badgeHolder.badge = badgeIcon;
                String updatedTitle = statusUpdate != null ? statusUpdate.label : null;

                FloatingActionButton fab = (FloatingActionButton)secondaryValue;
                fab.setContentDescription(updatedTitle);
                ExtendedFloatingActionButton extendedFab = (ExtendedFloatingActionButton)quaternaryValue;
                extendedFab.setContentDescription(updatedTitle);

                RefreshAction icon = new RefreshAction(fab, 7, badgeHolder);
                boolean fabShown = fab.isOrWillBeShown();
                MutableLiveData statusLiveData = badgeHolder.stateData;

                // The small button is visible only in state 1
                HeaderItem currentStatus = (HeaderItem)statusLiveData.getValue();
                boolean showFab = (currentStatus != null ? currentStatus.state : 0) == 1;

                // A button already shown or being shown has the refresh action passed through a
                // callback to show, or is simply hidden; otherwise the refresh action runs at once
                // and the button is then shown or hidden.
                if (fabShown)
                {
                    if (showFab)
                    {
                        fab.show(new IconPackItems(homeActivity, badgeHolder, icon, 18));
                    }
                    else
                    {
                        fab.hide();
                    }
                }
                else
                {
                    icon.run();
                    if (showFab)
                    {
                        fab.show();
                    }
                    else
                    {
                        fab.hide();
                    }
                }

                LabelUpdater labelAction = new LabelUpdater(extendedFab, badgeHolder, updatedTitle, statusUpdate, 1);
                boolean labelShown = extendedFab.isShown();

                // The extended button is visible in states 2 and 3
                HeaderItem latestStatus = (HeaderItem)statusLiveData.getValue();
                int state = latestStatus != null ? latestStatus.state : 0;
                boolean showLabel = state == 3 || state == 2;

                // When the extended button is visible and must stay visible, it is hidden with a
                // callback that has the label updater, so the new label is applied through that
                // callback rather than directly.
                if (labelShown)
                {
                    if (showLabel)
                    {
                        extendedFab.hide(new VisibilityAction(homeActivity, badgeHolder, labelAction, extendedFab));
                    }
                    else
                    {
                        extendedFab.hide();
                    }
                }
                else
                {
                    // A hidden extended button gets its label applied before it is shown, so it
                    // never appears with the old label.
                    labelAction.run();
                    if (showLabel)
                    {
                        extendedFab.show();
                    }
                    else
                    {
                        extendedFab.hide();
                    }
                }
                return unit;
            }
            case 7: {
                // Called with the current text; the validator gets the settings, the text, and
                // both the layout and the edit field.
                CharSequence text = (CharSequence)object;
                TextInputLayout layout = (TextInputLayout)quaternaryValue;
                EditText editText = (EditText)tertiaryValue;

                FlagRequest validator = (FlagRequest) primaryValue;
                AutocorrectSettings settings = (AutocorrectSettings) secondaryValue;

                validator.validate(settings, text, layout, editText);
                return unit;
            }
            case 8: {
                DialogBuilder dialogBuilder = (DialogBuilder)object;
                // The title in primary is used both as the dialog title and, in the default
                // branch, as the title passed to the error handler.
                String title = (String)primaryValue;
                dialogBuilder.setTitle(title);

                TakeoutRequestException takeoutException = (TakeoutRequestException)secondaryValue;
                // The branch depends on the ordinal of the reason type, so reordering that enum's
                // constants changes which message is shown.
                int errorType = takeoutException.reason.type.ordinal();
                BaseLauncherActivity activity = dialogBuilder.context;

                switch (errorType)
                {
                    // Ordinal 4 shows the clock-sync message; its button label comes from
                    // withMessage, a RetryAction is attached, and the cancel button is cleared.
                    case 4: {
                        CharSequence clockNotice = DialogTexts.withMessage(
                                activity,
                                R.string.analytics_request_clock_not_in_sync,
                                dialogBuilder,
                                6,
                                R.string.analytics_request_open_clock_settings
                        );
                        IntentLauncher.setPrimaryButton(dialogBuilder, clockNotice, null, false, false, new RetryAction(3, 2, null), 30);
                        dialogBuilder.setCancelButton(null);
                        break;
                    }
                    // Ordinal 5 shows the nothing-processed message with an okay button that has
                    // no action attached.
                    case 5: {
                        CharSequence emptyData = DialogTexts.withMessage(
                                activity,
                                R.string.analytics_request_data_nothing_processed,
                                dialogBuilder,
                                6,
                                R.string.button_okay
                        );
                        IntentLauncher.setPrimaryButton(dialogBuilder, emptyData, null, false, false, null, 62);
                        break;
                    }
                    // Any other ordinal passes the HttpException in tertiary to the error handler
                    // of the repository in quaternary.
                    default: {
                        AppListRepository repository = (AppListRepository) quaternaryValue;
                        ErrorHandler handler = (ErrorHandler) repository.errorHandler;
                        HttpException exception = (HttpException) tertiaryValue;
                        handler.handle(exception, title);
                        break;
                    }
                }

                return unit;
            }
            default:

                // Edit location of Weather widget
                DialogBuilder dialogBuilder = (DialogBuilder)object;
                Context contextWidgetDialog = dialogBuilder.context;
                dialogBuilder.setTitle(contextWidgetDialog.getText(R.string.weather_location_fixed));
                dialogBuilder.tag = "WEATHER_LOCATION";

                // The pattern shows at most two decimal places and drops trailing zeros, so
                // 48.8566 is shown as 48.86 and 2.50 as 2.5.
                DecimalFormat latLngInputFormat = new DecimalFormat("#.##");
                dialogBuilder.cancelable = true;

                NumberFormat numberFormat = (NumberFormat)quaternaryValue;
                PackActionHandler actionHandler = (PackActionHandler)tertiaryValue;
                WeatherSettings weatherSettings = (WeatherSettings)secondaryValue;
                WeatherController weatherController = (WeatherController)primaryValue;

                // The binder gets both formats: the two-decimal pattern for showing values and the
                // NumberFormat from quaternary, along with the controller, settings and action
                // handler.
                CoordinateInputBinder binder = new CoordinateInputBinder(latLngInputFormat, weatherController, weatherSettings, numberFormat, actionHandler, 1);

                dialogBuilder.setContentView(R.layout.dialog_content_double_text_input, binder);

                CharSequence learnMoreNoteContent = contextWidgetDialog.getText(R.string.enter_coordinates_note);

                // The coordinate note is shown with a learn-more link to a help article.
                dialogBuilder.setTextWithLearnMore(learnMoreNoteContent, "https://help.app.example/article/137-cannot-enter-weather-location");
                return unit;
        }
    }
}
