/*
 * Runs one of many small callbacks chosen by caseIndex. Each callback builds a dialog or bottom
 * sheet, runs a database pass over apps and shortcuts, updates a selection, or tints the home
 * screen. The two captured values, outer and argument, have no fixed type: apply and the private
 * helpers cast them to whatever the chosen case expects, so a handler built with the wrong pair
 * fails with a ClassCastException when it is applied. The parameter o is the object being acted
 * on, such as a sheet, dialog builder, item batch or palette. Every path returns
 * UnitResult.INSTANCE.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.scrollbar.ScrollbarHandle;
import dralalio.launcher.theming.BackgroundTintView;
import dralalio.launcher.theming.ColorPalette;
import dralalio.launcher.theming.ThemeManager;
import dralalio.launcher.theming.WallpaperColorPalette;
import dralalio.launcher.ui.HomeActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import np.NPFog;

public final class DialogActionHandler implements ObjectFunction {

	/**
	 * First captured value. Its type depends on caseIndex; for example, it is a String for cases
	 * 0, 2, 9, 19 and 23.
	 */
	public final Object outer;
	/**
	 * Selects the branch in apply. Values 0 to 28 have their own branches; any other value falls
	 * through to the gift-confirmation dialog in the default branch.
	 */
	public final int caseIndex;
	/**
	 * Second captured value, cast per case just like outer. Several cases pass it on as the host
	 * or callback of a created action.
	 */
	public final Object argument;

	public DialogActionHandler(Object outer, int caseIndex, Object argument) {
		this.caseIndex = caseIndex;
		this.outer = outer;
		this.argument = argument;
	}

	/**
	 * Same as the first constructor, but outer is typed as String and argument comes first, so
	 * swapping the first two parameters picks a different overload.
	 */
	public DialogActionHandler(Object argument, String outer, int caseIndex) {
		this.caseIndex = caseIndex;
		this.argument = argument;
		this.outer = outer;
	}

	/**
	 * Fills a dialog asking the user to enable notifications: outer is the NotificationPrompt
	 * supplying the title, argument is the channel settings handed to the settings action.
	 */
	private final Object showNotificationPrompt(Object o) {
		DialogBuilder builder = (DialogBuilder) o;
		NotificationPrompt prompt = (NotificationPrompt) this.outer;
		BaseLauncherActivity context = builder.context;
		// The message combines the prompt's own title resource with the fixed request to enable
		// notifications.
		IntentLauncher.showDialog(builder,
				DialogMessages.buildMessage(context, prompt.titleRes, builder, R.string.please_enable_notifications), 6);
		// Only the positive button does work here: it opens the notification settings for the
		// captured channel settings.
		IntentLauncher.setPositiveButton(builder, context.getText(R.string.button_change_settings), null, false, false,
				new OpenNotificationSettingsAction(prompt, (ChannelSettings) this.argument, null), 30);
		// A cancel button is added with a null action, so the dialog offers a way out that
		// triggers nothing else.
		builder.setCancelButton(null);
		return UnitResult.INSTANCE;
	}

	/**
	 * Hands the pending action to a ClickTask launched in the controller's coroutine scope, so the
	 * click returns at once and the work runs as a coroutine.
	 */
	private final Object onScopedClick(Object o) {
		ScopedController controller = (ScopedController) this.outer;
		CoroutineLauncher3.launch(controller.scope, null, new ClickTask(controller, (PendingAction) this.argument, null), 3);
		return UnitResult.INSTANCE;
	}

	/**
	 * Rebuilds the shortcut rows in two phases. First every stored shortcut id is removed from the
	 * batch. Then shortcuts are queried for each user profile, converted, and inserted in a single
	 * transaction. If reading the ids throws SQLException, the error is logged and the reload is
	 * skipped. The BooleanHolder in argument is set to true only when the insert transaction
	 * finishes; it is never reset to false.
	 */
	private final Object syncShortcuts(Object o) {
		ItemBatch batch = (ItemBatch) o;
		UnitResult f = UnitResult.INSTANCE;
		ShortcutSyncTask task = (ShortcutSyncTask) this.outer;
		ShortcutConverter converter = ((ConverterProvider) task.converterProvider).get();
		ShortcutDao dao = ((Database) task.database).shortcutDao();
		// Stays null unless the insert transaction completes. The later flag update depends on
		// this.
		UnitResult inserted = null;
		UnitResult cleared;
		try {
			ArrayList ids = dao.getShortcutIds();
			if (!ids.isEmpty()) {
				for (Number number : (ArrayList<Number>) ids) {
					int id = number.intValue();
					// Type 2 marks a shortcut in PackedId; the same key form is used for shortcut
					// icon lookups in case 2.
					batch.removeItem(new PackedId(id, 2));
				}
			}
			// A non-null value signals that the removal phase finished, which is the gate for the
			// reload below.
			cleared = f;
		} catch (SQLException e) {
			CoroutineLauncher3.logError(e);
			cleared = null;
		}
		if (cleared != null) {
			// Shortcuts are gathered across every profile the user-profile source returns, one
			// query per UserHandle, into one flat list.
			ArrayList users = ((ErrorPolicy) task.userProfiles).getUsers();
			ArrayList loaded = new ArrayList<>();
			for (UserHandle handle : (ArrayList<UserHandle>) users) {
				ShortcutLoader loader = (ShortcutLoader) task.shortcutSource;
				ListUtils.addAll(loaded,
						ShortcutLoader.queryShortcuts(loader, loader.queryFlags, null, handle, null, 24));
			}
			// The entries list is presized from the loaded list before each shortcut is converted
			// into an insertable entry.
			ArrayList entries = new ArrayList<>(CollectionUtils2.sizeOrDefault(loaded, 10));
			for (LoadedShortcut shortcut : (ArrayList<LoadedShortcut>) loaded) {
				entries.add(ShortcutConverter.convert(converter, shortcut, 12));
			}
			try {
				RoomStore db = dao.db;
				// The database rejects this call on the main thread, so syncShortcuts must run on
				// a background thread.
				db.assertNotMainThread();
				// endTransaction sits in finally, so an exception from insertAll skips
				// setTransactionSuccessful and the whole batch rolls back instead of being half
				// inserted.
				db.beginTransaction();
				try {
					dao.insertAdapter.insertAll(entries);
					db.setTransactionSuccessful();
				} finally {
					db.endTransaction();
				}
				inserted = f;
			} catch (SQLException e) {
				CoroutineLauncher3.logError(e);
			}
			if (inserted != null) {
				((BooleanHolder) this.argument).value = true;
			}
		}
		return f;
	}

	/**
	 * A null launcher makes the click a no-op rather than a crash.
	 */
	private final Object onLaunchClick(Object o) {
		ItemLauncher launcher = (ItemLauncher) this.outer;
		if (launcher != null) {
			launcher.launch((LaunchTarget) this.argument, null);
		}
		return UnitResult.INSTANCE;
	}

	private final Object showIconPackProgress(Object o) {
		DialogBuilder builder = (DialogBuilder) o;
		IconApplyMode autocorrect = IconApplyMode.IA_AUTOCORRECT_AND_RESTORE;
		// Only IA_AUTOCORRECT_AND_RESTORE gets the optimizing title. Every other mode,
		// ONLY_REFRESH included, shows the changing title.
		int titleRes = (IconApplyMode) this.outer == autocorrect ? R.string.optimizing_icon_pack
				: R.string.changing_icon_pack;
		builder.setTitle(builder.context.getText(titleRes));
		IconSyncManager controller = (IconSyncManager) this.argument;
		// The icon pack label comes from the controller's session and is shown by the preview
		// content next to the progress.
		String iconPackName = ((LaunchController) controller.session).getIconPackLabel();
		builder.setCustomContent(true, true, new IconPackPreviewContent(iconPackName, controller, null));
		builder.tag = "ICON_PACK";
		builder.setLoadingView(new ProgressTask(3, 0, null));
		builder.host.persistent = true;
		return UnitResult.INSTANCE;
	}

	/**
	 * Builds an info sheet with three feature rows keyed 0, 1 and 2, followed by a stateful button
	 * whose initial state comes from the icon pack source's enabled flag.
	 */
	private final Object buildIconAssistantSheet(Object o) {
		BottomSheet sheet = (BottomSheet) o;
		Context context = sheet.context;
		sheet.setTitle(context.getText(R.string.icon_assistant));
		SheetHelpers.addMessage(sheet, context.getText(R.string.icon_assistant_feature_list_title), 14);
		sheet.compactItems = true;
		IconSyncManager controller = (IconSyncManager) this.outer;
		// When the assistant is disabled, the autocorrect title becomes the title and the disabled
		// state joined by the dot separator resource, instead of the bare title.
		boolean autocorrectEnabled = !((IconPackSource) controller.packageManager).isAssistantDisabled();
		SheetHelpers.addActionItem(sheet, 0,
				autocorrectEnabled ? context.getText(R.string.icon_assistant_feature_autocorrect_title)
				: DialogMessageFactory.concatenate(sheet.context, R.string.concatenation_dot,
				R.string.icon_assistant_feature_autocorrect_title, R.string.state_disabled, null, null, 24),
				context.getText(R.string.icon_assistant_feature_auto_apply_summary),
				sheet.resolveIcon(R.drawable.ic_ip_act_magic), null, false, 880);
		SheetHelpers.addActionItem(sheet, 1, context.getText(R.string.icon_assistant_feature_auto_restore_title),
				context.getText(R.string.icon_assistant_feature_auto_restore_summary),
				sheet.resolveIcon(R.drawable.ic_ip_act_recently_installed), null, false, 880);
		SheetHelpers.addActionItem(sheet, 2, context.getText(R.string.icon_assistant_feature_suggestions_title),
				context.getText(R.string.icon_assistant_feature_suggestions_summary),
				sheet.resolveIcon(R.drawable.ic_ip_act_flash), null, false, 880);
		boolean enabled = ((IconPackSource) controller.packageManager).getEnabled();
		IconAssistantToggleAction toggleAction = new IconAssistantToggleAction(controller, null);
		IconAssistantEnableAction enableAction = new IconAssistantEnableAction(controller,
				(IconAssistantHost) this.argument, null, 1);
		// The toggle action handles the button when it already shows enabled; the enable action
		// carries the host from argument so it can turn the feature on.
		sheet.addStatefulButton(controller.badges, controller.owner, enabled, toggleAction, enableAction);
		return UnitResult.INSTANCE;
	}

	/**
	 * Morning mode sheet: an experimental note, two rows keyed 0 and 1, and enable/disable buttons
	 * seeded from the controller's current setting.
	 */
	private final Object buildMorningModeSheet(Object o) {
		BottomSheet sheet = (BottomSheet) o;
		Context context = sheet.context;
		sheet.setTitle(context.getText(R.string.morning_mode));
		SheetHelpers.addMessage(sheet, context.getText(R.string.notification_summary_experimental_note), 14);
		SheetHelpers.addActionItem(sheet, 0, context.getText(R.string.morning_mode_heads_up_title),
				context.getText(R.string.morning_mode_heads_up_text), sheet.resolveIcon(R.drawable.ic_ip_act_bell),
				null, false, 880);
		SheetHelpers.addActionItem(sheet, 1, context.getText(R.string.morning_mode_plans_title),
				context.getText(R.string.morning_mode_plans_text), sheet.resolveIcon(R.drawable.ic_ip_act_home), null,
				false, 880);
		sheet.addEnableDisableButtons(((MorningModeController) this.outer).settings.isEnabled(), null,
				new MorningModeToggleAction((MorningModeHost) this.argument, null, 4));
		return UnitResult.INSTANCE;
	}

	private final Object buildInviteSheet(Object o) {
		BottomSheet sheet = (BottomSheet) o;
		sheet.expanded = true;
		Context context = sheet.context;
		sheet.setTitle(context.getText(R.string.invite_a_friend));
		SheetHelpers.addActionItem(sheet, 0, context.getText(R.string.invite_dialog_share_launcher_title),
				context.getText(R.string.invite_dialog_share_launcher_description),
				sheet.resolveIcon(R.drawable.ic_ip_act_share), null, false, 880);
		InviteAcceptor manager = (InviteAcceptor) this.outer;
		// The trial length is read from the billing flow's remote int. When the key is absent, 50
		// is used, so a missing value still yields a formatted reward of 50 days.
		Integer trialDays = manager.getBillingFlow().getInt("invite_reward_trial_days");
		int days = trialDays != null ? trialDays.intValue() : 50;
		Context managerContext = manager.getContext();
		Object[] rewardArgs = {DurationFormatter.formatDays(managerContext, days)};
		String reward = managerContext.getString(NPFog.d(2141457705), rewardArgs);
		SheetHelpers.addActionItem(sheet, 1, context.getText(R.string.invite_dialog_invitee_reward_title),
				context.getString(R.string.invite_dialog_invitee_reward_description, reward),
				sheet.resolveIcon(R.drawable.ic_ip_act_ic_fluent_gift), null, false, 880);
		ProProductType status = (ProProductType) this.argument;
		int statusCase;
		// A null status (no pro product) maps to -1 and takes the no-pro text; a lifetime purchase
		// maps to 1 and a subscription to 2.
		if (status == null) {
			statusCase = -1;
		} else {
			statusCase = status == ProProductType.PRO_LIFETIME ? 1 : 2;
		}
		String inviterReward;
		// Three texts for the inviter. A lifetime buyer gets a fixed text, a subscriber gets a
		// text with the trial days read again with the same default of 50, and anyone without pro
		// gets the reward string built above.
		if (statusCase != 1) {
			if (statusCase != 2) {
				inviterReward = context.getString(R.string.invite_dialog_inviter_reward_description_no_pro, reward);
			} else {
				Integer proTrialDays = manager.getBillingFlow().getInt("invite_reward_trial_days");
				Object[] proArgs = {DurationFormatter.formatDays(managerContext,
						proTrialDays != null ? proTrialDays.intValue() : 50)};
				inviterReward = context.getString(NPFog.d(2141457722), proArgs);
			}
		} else {
			inviterReward = context.getString(NPFog.d(2141457717));
		}
		SheetHelpers.addActionItem(sheet, 2, context.getText(R.string.invite_dialog_inviter_reward_title), inviterReward,
				sheet.resolveIcon(R.drawable.ic_ip_act_clean_up), null, false, 880);
		// The terms label is located inside the formatted notice by its first occurrence, and the
		// click span covers exactly that substring. The notice must therefore contain the label.
		// Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
		String tosLabel = context.getString(NPFog.d(2141457707));
		ClickSpan tosSpan = new ClickSpan(new ActionFunction(24, sheet));
		String tosNotice = context.getString(R.string.invite_dialog_tos_notice, tosLabel);
		int tosStart = kotlin.text.StringsKt.indexOf(tosNotice, tosLabel, 0, false);
		SpannableStringBuilder tosText = new SpannableStringBuilder(tosNotice);
		tosText.setSpan(tosSpan, tosStart, tosLabel.length() + tosStart, 17);
		SheetHelpers.addMessage(sheet, tosText, 8);
		SpannableStringBuilder learnMore = new SpannableStringBuilder();
		learnMore.append(context.getString(NPFog.d(2141457268)));
		learnMore.append(" ");
		Drawable drawable = context.getDrawable(NPFog.d(2143161442));
		DrawableSpan iconSpan = new DrawableSpan(drawable, 1.2F, true);
		// iconStart is taken after the leading text and the space, so the icon span lands on the
		// character appended next.
		int iconStart = learnMore.length();
		CharSequence learnMoreText = context.getText(R.string.button_learn_more);
		// the "?" is only a placeholder that the icon span draws over
		learnMore.append("?").append('\u202f').append(learnMoreText);
		// The offset 2 skips the icon placeholder and the narrow no-break space. For example, if
		// the text before the icon has length 10, the icon covers 10 to 11, the space sits at 11,
		// and the link starts at 12 and runs for the length of the learn-more text.
		int linkStart = iconStart + 2;
		learnMore.setSpan(new ClickSpan(new ListWrapperRunnable(context, 7,
				"https://help.app.example/article/168-invite-friends-earn-rewards")), linkStart,
				learnMoreText.length() + linkStart, 17);
		learnMore.setSpan(iconSpan, iconStart, 1 + iconStart, 17);
		SheetHelpers.addMessage(sheet, learnMore, 8);
		// The invite button is a message-with-action entry bound to the acceptor. Bottom spacing
		// is added last, so it follows every row.
		SheetHelpers.addMessageWithAction(sheet, context.getText(R.string.button_invite),
				new SettingsActionHandler(manager, null, 6), 2);
		SheetHelpers.addBottomSpacing(sheet);
		return UnitResult.INSTANCE;
	}

	private final Object onItemClick(Object o) {
		((ItemClickHandler) this.outer).onItemClick((ClickedItem) this.argument);
		return UnitResult.INSTANCE;
	}

	/**
	 * Builds the rename dialog. Its title is formatted with the item's current label, and a single
	 * text field is wired to the controller.
	 */
	private final Object showRenameDialog(Object o) {
		DialogBuilder builder = (DialogBuilder) o;
		RenameController controller = (RenameController) this.argument;
		builder.setCustomContent(true, true, new RenamePreviewContent(controller, null));
		Object[] titleArgs = {((LauncherItem) controller.item).label};
		builder.setTitle(builder.context.getString(NPFog.d(2141458282), titleArgs));
		LauncherItem item = (LauncherItem) controller.item;
		// 1 = plain text input, 524289 = text input without suggestions
		int inputType = item instanceof ShortcutItem && ((ShortcutItem) item).isEditableLabel() ? 1
				: 524289;
		String label = item.label;
		String currentName = (String) this.outer;
		// currentName from outer is shared by the text action, the submit action and the
		// validator, so all three see the same starting name. The item label is passed separately.
		IntentLauncher.addTextInput(builder, label, null, currentName, 0, inputType, null,
				new TextAction(5, currentName), new RenameSubmitAction(controller, 0, currentName),
				new TextValidator(4, currentName), 218);
		return UnitResult.INSTANCE;
	}

	/** Records an error that ended the dialog's work. */
	public final void onError(Throwable error) {
		ErrorReporter.report(error);
	}

	@Override
	public final Object apply(Object o) {
		UnitResult f = UnitResult.INSTANCE;
		switch (this.caseIndex) {
			case 0 -> {
				BottomSheet sheet = (BottomSheet) o;
				Context context = sheet.context;
				sheet.setTitle(context.getText(R.string.digital_wellbeing_initiative));
				sheet.iconRes = R.drawable.ic_ip_act_sapling;
				sheet.hasIcon = true;
				sheet.expanded = true;
				// The wellbeing message is formatted with the string from outer.
				Object[] formatArgs = {(String) this.outer};
				SheetHelpers.addMessage(sheet, context.getString(NPFog.d(2141456937), formatArgs), 14);
				WellbeingInitiative initiative = (WellbeingInitiative) this.argument;
				// getClass only forces a NullPointerException here if the initiative is null,
				// before any of it is used.
				initiative.getClass();
				sheet.addLearnMoreLink(sheet.context.getText(R.string.wellbeing_initiative_v2_overall_goal),
						"https://help.app.example/article/120-digital-wellbeing-initiative");
				WellbeingInitiative.addGoals(sheet);
				WellbeingInitiative.addPrivacyNote(sheet);
				// Both buttons build the same action type for the initiative; variant 0 is the
				// opt-in and variant 1 is the refusal.
				SheetHelpers.addMessageWithAction(sheet, context.getText(R.string.button_count_me_in),
						new WellbeingChoiceAction(initiative, null, 0), 2);
				sheet.addSecondaryButton(context.getText(R.string.button_no_thanks),
						new WellbeingChoiceAction(initiative, null, 1));
				return f;
			}
			case 1 -> {
				BottomSheet sheet = (BottomSheet) o;
				// The sheet key identifies this confirmation sheet.
				sheet.key = "confirm_individual_vote";
				Context context = sheet.context;
				sheet.setTitle(context.getText(R.string.confirm_choice_dialog_title));
				AppItem app = (AppItem) this.outer;
				Object[] labelArgs = {app.label};
				// The app label is formatted into one string, which is then formatted into the
				// message, giving two levels of string resources.
				Object[] messageArgs = {context.getString(NPFog.d(2141457203), labelArgs)};
				SheetHelpers.addMessage(sheet, context.getString(NPFog.d(2141458047), messageArgs), 14);
				VoteManager voteManager = (VoteManager) this.argument;
				// Each option row carries a VoteAction for the same app, with variant 0 for the
				// default choice and 1 for the alternative. The confirm and go-back buttons carry
				// no action of their own.
				SheetHelpers.addActionItem(sheet, 0, context.getText(R.string.option_default), null,
						new VoteAction(voteManager, app, null, 0), null, false, 884);
				SheetHelpers.addActionItem(sheet, 1, context.getText(R.string.anycons), null,
						new VoteAction(voteManager, app, null, 1), null, false, 884);
				SheetHelpers.addMessageWithAction(sheet, context.getText(R.string.button_confirm), null, 6);
				sheet.addSecondaryButton(context.getText(R.string.button_go_back), null);
				return f;
			}
			case 2 -> {
				ItemBatch batch = (ItemBatch) o;
				// Reassigns custom icons to every app and flagged shortcut, queues the updated
				// rows into the batch, and counts new assignments in task.appliedCount.
				IconApplyTask task = (IconApplyTask) this.argument;
				IconApplyMode mode = task.mode;
				IconApplyMode autocorrect = IconApplyMode.IA_AUTOCORRECT_AND_RESTORE;
				Database database = task.database;
				Map iconsByItem;
				// Only the two restore modes load stored icons. Any other mode except ONLY_REFRESH
				// uses the empty map, so every lookup misses and any existing custom icon id on an
				// app or shortcut is cleared to null.
				if (mode != autocorrect && mode != IconApplyMode.IA_AUTO_RESTORE) {
					iconsByItem = java.util.Collections.EMPTY_MAP;
				} else {
					CustomIconDaoImpl iconDao = (CustomIconDaoImpl) database.customIconDao();
					iconDao.getClass();
					IconPackNameParser parser = IconPackName.Companion;
					String launcherIppn = (String) this.outer;
					parser.getClass();
					// If outer parses as an icon pack name, the query matches that pack's
					// serialized source by prefix. Otherwise the raw string must equal
					// launcher_ippn exactly.
					IconPackName iconPackName = IconPackNameParser.parse(launcherIppn);
					RoomStore db = iconDao.db;
					ArrayList icons;
					if (iconPackName != null) {
						// Rows also match when launcher_ippn has the same prefix family and equals
						// source_ippn. Both queries skip rows with flag bit 1 and return the
						// oldest rows first.
						String pattern = "~nld." + iconPackName.source.getSerialized() + ".%";
						SqlQuery query = SqlQuery.acquire("\n        SELECT * FROM CustomIcon \n        WHERE flags & 1 == 0\n            AND (\n                    launcher_ippn LIKE (?) \n                    OR (launcher_ippn LIKE '~nld.%' AND source_ippn = launcher_ippn)\n                )\n        ORDER BY timestamp ASC\n        ",
								1);
						query.bindString(pattern, 1);
						db.assertNotMainThread();
						Cursor cursor = db.query(query);
						try {
							int idIndex = CursorUtils.getColumnIndexOrThrow(cursor, "id");
							int resourceNameIndex = CursorUtils.getColumnIndexOrThrow(cursor, "icon_resource_name");
							int iconPackageIndex = CursorUtils.getColumnIndexOrThrow(cursor, "icon_package_name");
							int iconClassIndex = CursorUtils.getColumnIndexOrThrow(cursor, "icon_class_name");
							int sourceIppnIndex = CursorUtils.getColumnIndexOrThrow(cursor, "source_ippn");
							int launcherIppnIndex = CursorUtils.getColumnIndexOrThrow(cursor, "launcher_ippn");
							int flagsIndex = CursorUtils.getColumnIndexOrThrow(cursor, "flags");
							int timestampIndex = CursorUtils.getColumnIndexOrThrow(cursor, "timestamp");
							int itemIdIndex = CursorUtils.getColumnIndexOrThrow(cursor, "item_id");
							int itemTypeIndex = CursorUtils.getColumnIndexOrThrow(cursor, "item_type");
							// The list is presized to the row count. The three icon-location
							// columns may be NULL and are read as null; the other text columns are
							// read directly.
							icons = new ArrayList<>(cursor.getCount());
							while (cursor.moveToNext()) {
								long id = cursor.getLong(idIndex);
								String resourceName = cursor.isNull(resourceNameIndex) ? null : cursor.getString(resourceNameIndex);
								String iconPackage = cursor.isNull(iconPackageIndex) ? null : cursor.getString(iconPackageIndex);
								String iconClass = cursor.isNull(iconClassIndex) ? null : cursor.getString(iconClassIndex);
								String sourceIppn = cursor.getString(sourceIppnIndex);
								String rowLauncherIppn = cursor.getString(launcherIppnIndex);
								int flags = cursor.getInt(flagsIndex);
								long timestamp = cursor.getLong(timestampIndex);
								int itemId = cursor.getInt(itemIdIndex);
								int itemType = cursor.getInt(itemTypeIndex);
								// Rows are keyed by item id plus item type, the same PackedId form
								// used for the lookups below.
								PackedId key = new PackedId(itemId, itemType);
								icons.add(new CustomIcon(id, key, resourceName, iconPackage, iconClass, sourceIppn,
										rowLauncherIppn, flags, timestamp));
							}
						} finally {
							// The cursor is closed and the query object released in finally, so a
							// failed read does not leak either one.
							cursor.close();
							query.release();
						}
					} else {
						SqlQuery query = SqlQuery.acquire("\n        SELECT * FROM CustomIcon \n        WHERE launcher_ippn = (?) AND flags & 1 == 0\n        ORDER BY timestamp ASC\n        ",
								1);
						query.bindString(launcherIppn, 1);
						db.assertNotMainThread();
						Cursor cursor = db.query(query);
						try {
							int idIndex = CursorUtils.getColumnIndexOrThrow(cursor, "id");
							int resourceNameIndex = CursorUtils.getColumnIndexOrThrow(cursor, "icon_resource_name");
							int iconPackageIndex = CursorUtils.getColumnIndexOrThrow(cursor, "icon_package_name");
							int iconClassIndex = CursorUtils.getColumnIndexOrThrow(cursor, "icon_class_name");
							int sourceIppnIndex = CursorUtils.getColumnIndexOrThrow(cursor, "source_ippn");
							int launcherIppnIndex = CursorUtils.getColumnIndexOrThrow(cursor, "launcher_ippn");
							int flagsIndex = CursorUtils.getColumnIndexOrThrow(cursor, "flags");
							int timestampIndex = CursorUtils.getColumnIndexOrThrow(cursor, "timestamp");
							int itemIdIndex = CursorUtils.getColumnIndexOrThrow(cursor, "item_id");
							int itemTypeIndex = CursorUtils.getColumnIndexOrThrow(cursor, "item_type");
							icons = new ArrayList<>(cursor.getCount());
							while (cursor.moveToNext()) {
								long id = cursor.getLong(idIndex);
								String resourceName = cursor.isNull(resourceNameIndex) ? null : cursor.getString(resourceNameIndex);
								String iconPackage = cursor.isNull(iconPackageIndex) ? null : cursor.getString(iconPackageIndex);
								String iconClass = cursor.isNull(iconClassIndex) ? null : cursor.getString(iconClassIndex);
								String sourceIppn = cursor.getString(sourceIppnIndex);
								String rowLauncherIppn = cursor.getString(launcherIppnIndex);
								int flags = cursor.getInt(flagsIndex);
								long timestamp = cursor.getLong(timestampIndex);
								int itemId = cursor.getInt(itemIdIndex);
								int itemType = cursor.getInt(itemTypeIndex);
								PackedId key = new PackedId(itemId, itemType);
								icons.add(new CustomIcon(id, key, resourceName, iconPackage, iconClass, sourceIppn,
										rowLauncherIppn, flags, timestamp));
							}
						} finally {
							cursor.close();
							query.release();
						}
					}
					// The map starts with a capacity of at least 16. Because rows arrive in
					// ascending timestamp order and put overwrites, the newest row per item key
					// wins. For example, rows at timestamps 100 and 200 for one app leave only the
					// 200 row.
					int capacity = Maps.capacityFor(CollectionUtils2.sizeOrDefault(icons, 10));
					int initialCapacity = capacity < 16 ? 16 : capacity;
					iconsByItem = new LinkedHashMap<>(initialCapacity);
					Iterator iterator = icons.iterator();
					while (iterator.hasNext()) {
						Object icon = iterator.next();
						iconsByItem.put(((CustomIcon) icon).itemKey, icon);
					}
				}
				AppEntry[] apps = database.appDao().getAll();
				// The apps progress step is signalled after the app rows are loaded, before any of
				// them is processed.
				task.appsProgress.run();
				int length = apps.length;
				int i = 0;
				IconApplyMode refreshOnly;
				IconApplyMode currentMode;
				while (true) {
					// Both values are assigned before the exit check, so they are defined for the
					// shortcut loop below even when there are no apps.
					refreshOnly = IconApplyMode.ONLY_REFRESH;
					currentMode = task.mode;
					if (i >= length) {
						break;
					}
					AppEntry app = apps[i];
					if (currentMode != refreshOnly) {
						// Apps are looked up with item type 0.
						CustomIcon icon = (CustomIcon) iconsByItem.get(new PackedId(app.id, 0));
						Long iconId;
						if (icon != null) {
							iconId = icon.id;
						} else {
							iconId = null;
						}
						// The count only grows when the id actually changes to a non-null icon.
						// Keeping the same icon or clearing one adds nothing.
						if (!Equality.areEqual(app.customIconId, iconId)) {
							app.customIconId = iconId;
							if (iconId != null) {
								task.appliedCount++;
							}
						}
					}
					// Every app's stored icon bytes are replaced with an empty array before
					// queueing, even in ONLY_REFRESH mode.
					app.icon = new byte[0];
					batch.updateApp(app);
					i++;
				}
				ShortcutDao shortcutDao = database.shortcutDao();
				shortcutDao.getClass();
				// The shortcut query keeps only rows with flag bit 2 set; the type 2 PackedId used
				// below must match how those shortcuts were keyed in CustomIcon.
				SqlQuery query = SqlQuery.acquire("\n        SELECT * FROM Shortcut\n        WHERE flags & 2\n        ",
						0);
				RoomStore db = shortcutDao.db;
				db.assertNotMainThread();
				Cursor cursor = db.query(query);
				ArrayList shortcuts;
				try {
					int idIndex = CursorUtils.getColumnIndexOrThrow(cursor, "id");
					int packageNameIndex = CursorUtils.getColumnIndexOrThrow(cursor, "package_name");
					int classNameIndex = CursorUtils.getColumnIndexOrThrow(cursor, "class_name");
					int userIndex = CursorUtils.getColumnIndexOrThrow(cursor, "user");
					int shortcutIdIndex = CursorUtils.getColumnIndexOrThrow(cursor, "shortcut_id");
					int launchIntentsIndex = CursorUtils.getColumnIndexOrThrow(cursor, "launch_intents");
					int categoriesIndex = CursorUtils.getColumnIndexOrThrow(cursor, "categories");
					int labelIndex = CursorUtils.getColumnIndexOrThrow(cursor, "label");
					int originalLabelIndex = CursorUtils.getColumnIndexOrThrow(cursor, "original_label");
					int normalizedLabelIndex = CursorUtils.getColumnIndexOrThrow(cursor, "normalized_label");
					int sectionLabelIndex = CursorUtils.getColumnIndexOrThrow(cursor, "section_label");
					int flagsIndex = CursorUtils.getColumnIndexOrThrow(cursor, "flags");
					int originalIconIndex = CursorUtils.getColumnIndexOrThrow(cursor, "original_icon");
					int timeStampIndex = CursorUtils.getColumnIndexOrThrow(cursor, "time_stamp");
					int typeIndex = CursorUtils.getColumnIndexOrThrow(cursor, "type");
					int fallbackAppIdIndex = CursorUtils.getColumnIndexOrThrow(cursor, "fallback_app_id");
					int appIdIndex = CursorUtils.getColumnIndexOrThrow(cursor, "app_id");
					int usageIndex = CursorUtils.getColumnIndexOrThrow(cursor, "usage");
					int iconResIndex = CursorUtils.getColumnIndexOrThrow(cursor, "icon_res");
					int longLabelIndex = CursorUtils.getColumnIndexOrThrow(cursor, "long_label");
					int rankIndex = CursorUtils.getColumnIndexOrThrow(cursor, "rank");
					int customIconIdIndex = CursorUtils.getColumnIndexOrThrow(cursor, "custom_icon_id");
					int iconIndex = CursorUtils.getColumnIndexOrThrow(cursor, "icon");
					int iconNotBadgedIndex = CursorUtils.getColumnIndexOrThrow(cursor, "icon_not_badged");
					int originalIconColorIndex = CursorUtils.getColumnIndexOrThrow(cursor, "original_icon_color");
					int iconColorIndex = CursorUtils.getColumnIndexOrThrow(cursor, "icon_color");
					shortcuts = new ArrayList<>(cursor.getCount());
					while (cursor.moveToNext()) {
						int id = cursor.getInt(idIndex);
						String packageName = cursor.getString(packageNameIndex);
						String className = cursor.isNull(classNameIndex) ? null : cursor.getString(classNameIndex);
						long user = cursor.getLong(userIndex);
						String shortcutId = cursor.getString(shortcutIdIndex);
						String launchIntents = cursor.getString(launchIntentsIndex);
						String categories = cursor.getString(categoriesIndex);
						String label = cursor.getString(labelIndex);
						String originalLabel = cursor.isNull(originalLabelIndex) ? null : cursor.getString(originalLabelIndex);
						String normalizedLabelText = cursor.getString(normalizedLabelIndex);
						NormalizedLabel.Companion.getClass();
						// The normalized label column is parsed from its stored text form into a
						// NormalizedLabel.
						NormalizedLabel normalizedLabel = NormalizedLabelParser.parse(normalizedLabelText);
						String sectionLabel = cursor.getString(sectionLabelIndex);
						int flags = cursor.getInt(flagsIndex);
						byte[] originalIcon = cursor.isNull(originalIconIndex) ? null : cursor.getBlob(originalIconIndex);
						long timeStamp = cursor.getLong(timeStampIndex);
						int type = cursor.getInt(typeIndex);
						int fallbackAppId = cursor.getInt(fallbackAppIdIndex);
						int appId = cursor.getInt(appIdIndex);
						int usage = cursor.getInt(usageIndex);
						String iconRes = cursor.isNull(iconResIndex) ? null : cursor.getString(iconResIndex);
						String longLabel = cursor.isNull(longLabelIndex) ? null : cursor.getString(longLabelIndex);
						int rank = cursor.getInt(rankIndex);
						// A NULL custom icon id stays null rather than becoming 0, so the later
						// equality check can tell "no icon" from an id.
						Long customIconId = cursor.isNull(customIconIdIndex) ? null : Long.valueOf(cursor.getLong(customIconIdIndex));
						ShortcutEntry shortcut = new ShortcutEntry(id, packageName, className, user, shortcutId,
								launchIntents, categories, label, originalLabel, normalizedLabel, sectionLabel, flags,
								originalIcon, timeStamp, type, fallbackAppId, appId, usage, iconRes, longLabel, rank,
								customIconId);
						// The two icon blobs and the two color ints are set on the entry after
						// construction, with NULL blobs kept as null.
						byte[] icon;
						if (cursor.isNull(iconIndex)) {
							icon = null;
						} else {
							icon = cursor.getBlob(iconIndex);
						}
						shortcut.icon = icon;
						byte[] iconNotBadged;
						if (cursor.isNull(iconNotBadgedIndex)) {
							iconNotBadged = null;
						} else {
							iconNotBadged = cursor.getBlob(iconNotBadgedIndex);
						}
						shortcut.iconNotBadged = iconNotBadged;
						shortcut.originalIconColor = cursor.getInt(originalIconColorIndex);
						shortcut.iconColor = cursor.getInt(iconColorIndex);
						shortcuts.add(shortcut);
					}
				} finally {
					cursor.close();
					query.release();
				}
				// The shortcut progress step is signalled once all flagged shortcuts are read,
				// before they are updated.
				task.shortcutsProgress.run();
				for (ShortcutEntry shortcut : (ArrayList<ShortcutEntry>) shortcuts) {
					if (currentMode != refreshOnly) {
						CustomIcon icon = (CustomIcon) iconsByItem.get(new PackedId(shortcut.id, 2));
						Long iconId;
						if (icon != null) {
							iconId = icon.id;
						} else {
							iconId = null;
						}
						LogWriter log = IconApplyLog.LOG;
						Long oldIconId = shortcut.customIconId;
						// Each shortcut's old and new icon ids are logged before the comparison,
						// whether or not they differ.
						log.log(shortcut + ": old=" + oldIconId + " new=" + iconId);
						if (!Equality.areEqual(shortcut.customIconId, iconId)) {
							shortcut.customIconId = iconId;
							if (iconId != null) {
								task.appliedCount++;
							}
						}
					}
					// Like the apps, both icon arrays are emptied for every shortcut before it is
					// queued.
					shortcut.icon = new byte[0];
					shortcut.iconNotBadged = new byte[0];
					batch.updateShortcut(shortcut);
				}
				return f;
			}
			case 3 -> {
				// Replaces the selection with the captured items. Clearing first ensures only
				// these items stay selected, and a single notify after the loop reports the whole
				// change at once. The dialog in argument is dismissed last.
				SelectionState state = (SelectionState) this.outer;
				List items = state.items;
				SelectionManager selection = state.selection;
				selection.clearSelection();
				for (SelectableItem item : (List<SelectableItem>) items) {
					selection.setSelected(item, true);
				}
				selection.mode = SelectionMode.DEFAULT;
				selection.notifyChanged();
				((Dismissable) this.argument).dismiss();
				return f;
			}
			case 4 -> {
				DialogBuilder builder = (DialogBuilder) o;
				// The calendar dialog cannot be dismissed by cancelling, so the user must use one
				// of its buttons.
				builder.host.cancelable = false;
				BaseLauncherActivity context = builder.context;
				IntentLauncher.showDialog(builder,
						DialogMessages.buildMessage(context, R.string.calendar_dialog_title, builder,
						R.string.pref_calendar_agenda_launch_tip_short), 6);
				CalendarSettings settings = (CalendarSettings) this.outer;
				builder.setContentView(R.layout.calendar_dialog_content_agenda_preview,
						new AgendaPreviewBinder(settings, 1));
				// Okay confirms through the calendar host; the cancel button runs a deferred
				// action on the same settings.
				IntentLauncher.setPositiveButton(builder, context.getText(R.string.button_okay), null, false, false,
						new AgendaConfirmAction(settings, (CalendarHost) this.argument, null), 14);
				builder.setCancelButton(new DeferredAction(settings, null, 1));
				return f;
			}
			case 5 -> {
				BottomSheet sheet = (BottomSheet) o;
				// Builds a theme color sheet with fixed English row titles.
				sheet.setTitle("Theme Colors");
				ThemeProvider provider = (ThemeProvider) this.outer;
				ThemeManager themeManager = (ThemeManager) provider;
				ColorPalette palette = themeManager.getPalette();
				ThemeDebugSheet.addColorRow(sheet, palette.primary, "Theme Primary");
				ThemeDebugSheet.addColorRow(sheet, palette.onPrimary, "Theme On Primary");
				// A stored override of 0 is treated as no override, so its row only appears for a
				// non-zero color.
				int override = ((SharedPreferences) ((kotlin.Lazy) ((ThemeDebugSheet) this.argument).preferences)
						.getValue()).getInt("dralalio.launcher.key.THEME_COLOR_OVERRIDE", 0);
				if (override != 0) {
					ThemeDebugSheet.addColorRow(sheet, override, "Theme Override");
				}
				WallpaperColorPalette wallpaperPalette = themeManager.getWallpaperPalette();
				ThemeDebugSheet.addColorRow(sheet, wallpaperPalette.primary, "WP Primary");
				// The wallpaper's secondary and tertiary colors may be absent, and a row is added
				// only for each one present.
				Number secondary = wallpaperPalette.secondary;
				if (secondary != null) {
					ThemeDebugSheet.addColorRow(sheet, secondary.intValue(), "WP Secondary");
				}
				Number tertiary = wallpaperPalette.tertiary;
				if (tertiary != null) {
					ThemeDebugSheet.addColorRow(sheet, tertiary.intValue(), "WP Tertiary");
				}
				// The best wallpaper color and the three system accent rows are added only when
				// the ATLEAST_S flag is set.
				if (FeatureFlags.ATLEAST_S) {
					BaseLauncherActivity context = sheet.context;
					int bestColor = WallpaperColorPicker.pickBestColor(context, wallpaperPalette);
					int accent1 = SystemAccents.accent1(context);
					int accent2 = SystemAccents.accent2(context);
					int accent3 = SystemAccents.accent3(context);
					ThemeDebugSheet.addColorRow(sheet, bestColor, "Best Wallpaper Color");
					ThemeDebugSheet.addColorRow(sheet, accent1, "System Accent 1");
					ThemeDebugSheet.addColorRow(sheet, accent2, "System Accent 2");
					ThemeDebugSheet.addColorRow(sheet, accent3, "System Accent 3");
				}
				return f;
			}
			// Observer of AppRepository.state: the previous show job is passed into the new task
			// before repository.job is replaced, so the new popup waits for the earlier one to end.
			case 6 -> {
				PopupBase popup = (PopupBase) o;
				AppRepository repository = (AppRepository) this.outer;
				kotlinx.coroutines.Job previousJob = repository.job;
				BaseLauncherActivity context = (BaseLauncherActivity) this.argument;
				repository.job = CoroutineLauncher3.launch(LifecycleScopes.of(context), null,
						new PopupShowTask(previousJob, repository, context, popup, null), 3);
				return f;
			}
			case 7 -> {
				DialogBuilder builder = (DialogBuilder) o;
				LauncherItem item = (LauncherItem) this.outer;
				// The dialog is titled with the item label. Its positive button carries a message
				// about adding the item to the blacklist, and the host in argument runs that
				// addition for the item.
				builder.setTitle(item.label);
				builder.setCustomContent(false, true, new AppInfoContent(item, null));
				IntentLauncher.setPositiveButton(builder,
						DialogTexts.withMessage(builder.context,
						R.string.app_options_app_list_blacklist_add_summary, builder, 6,
						R.string.app_options_app_list_blacklist_add), null, true, false,
						new SettingsActionHandler((BlacklistHost) this.argument, item, null, 3), 26);
				builder.setCancelButton(null);
				return f;
			}
			case 8 -> {
				BottomSheet sheet = (BottomSheet) o;
				Context context = sheet.context;
				sheet.setTitle(context.getText(R.string.wi_survey_unwanted_overall_app_use_prompt));
				SheetHelpers.addMessage(sheet,
						DialogMessageFactory.concatenate(sheet.context, R.string.concatenation_space,
						R.string.most_used_apps_last_7_days, R.string.select_all_that_apply, null, null, 24), 14);
				// The sheet allows several answers at once, and each usage pair adds one row.
				sheet.singleChoice = false;
				sheet.expanded = true;
				for (PointPair pair : (List<PointPair>) this.outer) {
					AppItem app = (AppItem) pair.first;
					// Each pair holds the app first and its usage second. The total time is
					// formatted into the row's subtitle.
					long usageTime = ((AppUsage) pair.second).totalTime;
					String label = app.label;
					FormattedDuration duration = UsageFormatter.format((UsageFormatter) this.argument,
							usageTime, 0, 6);
					AppItemIconLoader iconLoader = new AppItemIconLoader(app, null, 2);
					SheetHelpers.addTitledItem(sheet, app, label, duration.text, iconLoader, 496);
				}
				SheetHelpers.addMessageWithAction(sheet, context.getText(R.string.button_submit), null, 6);
				sheet.addSecondaryButton(context.getText(R.string.survey_answer_decline), null);
				Drawable drawable = context.getDrawable(R.drawable.ic_ip_act_sapling);
				SpannableStringBuilder footer = new SpannableStringBuilder();
				// The "?" is replaced on screen by the sapling drawable at 1.8 times the text
				// size, placed before the footer text.
				footer.append("?", new DrawableSpan(drawable, 1.8F, true), 17);
				footer.append(context.getText(R.string.survey_part_of_wellbeing_initiative));
				SheetHelpers.addMessage(sheet, footer, 12);
				return f;
			}
			case 9 -> {
				DialogBuilder builder = (DialogBuilder) o;
				// The title is the string from outer, and the positive button hands the update to
				// the host in argument.
				builder.setTitle((String) this.outer);
				IntentLauncher.setPositiveButton(builder,
						DialogTexts.withMessage(builder.context,
						R.string.backup_restore_failed_cause_invalid_version, builder, 6,
						R.string.update_prompt_positive), null, false, false,
						new SettingsActionHandler((UpdateHost) this.argument, null, 4), 30);
				return f;
			}
			case 10 -> {
				BottomSheet sheet = (BottomSheet) o;
				Context context = sheet.context;
				sheet.setTitle(context.getText(R.string.pop_up_pro_benefit_title));
				((ProBenefit) this.outer).addContent(sheet);
				SheetHelpers.addMessageWithAction(sheet, context.getText(R.string.pop_up_button_use_free_version),
						new FreeVersionAction((ProPromptHost) this.argument, null, 0), 2);
				return f;
			}
			case 11 -> {
				DialogBuilder builder = (DialogBuilder) o;
				File file = (File) this.argument;
				String name = file.getName();
				((FontManager) this.outer).getClass();
				builder.setTitle(FontManager.fontDisplayName(name));
				IntentLauncher.setPositiveButton(builder,
						DialogTexts.withMessage(builder.context,
						R.string.font_remove_confirm_message_v2, builder, 6, R.string.button_okay), null, false, false,
						new DeferredAction(file, null, 5), 30);
				builder.setCancelButton(null);
				return f;
			}
			// Font chooser. Rows appear in a fixed order: default, the bundled font, system, the
			// active custom font if any, then each other font file with a remove action, a hint, a
			// divider and the scale row.
			case 12 -> {
				BottomSheet sheet = (BottomSheet) o;
				Collection fontFiles = (Collection) (List) this.argument;
				FontSettings settings = (FontSettings) this.outer;
				sheet.setTitle(sheet.context.getText(R.string.pref_font));
				sheet.key = "fontChooser";
				FontKey defaultKey = new FontKey(2);
				Context context = sheet.context;
				CharSequence defaultName = context.getText(R.string.font_name_default_v2);
				int fontFamilyRes = NPFog.d(2141457851);
				Object[] defaultArgs = {context.getString(fontFamilyRes), context.getString(NPFog.d(2141457849))};
				int summaryFormatRes = NPFog.d(2141457995);
				String defaultSummary = context.getString(summaryFormatRes, defaultArgs);
				FontManager fontManager = (FontManager) settings.fontManager;
				FontSettings.addFontItem(sheet, defaultKey, defaultName, defaultSummary,
						androidx.core.content.res.ResourcesCompat.getFont(fontManager.context, R.font.work_sans_medium), null, false, 208);
				FontSettings.addFontItem(sheet, new FontKey(3),
						context.getText(R.string.font_family_launcher_pro),
						context.getString(summaryFormatRes, context.getString(fontFamilyRes),
						context.getString(NPFog.d(2141457855))),
						fontManager.loadDefaultTypeface(), null, true, 80);
				// The selected key mirrors the manager's current font type, and it is applied to
				// the sheet after all rows exist.
				FontKey selectedKey = new FontKey(fontManager.getFontType());
				SharedPreferences preferences = fontManager.preferences;
				String customFontName = preferences.getString("dralalio.launcher.key.CUSTOM_FONT_FILE_NAME", null);
				File customFont;
				// An active custom font is looked for only when the font type is 1. The first file
				// whose name equals the stored CUSTOM_FONT_FILE_NAME is chosen, and if none
				// matches, customFont stays null.
				if (fontManager.getFontType() == 1) {
					Iterator iterator = ((Iterable) fontFiles).iterator();
					while (true) {
						Object candidate;
						if (iterator.hasNext()) {
							candidate = iterator.next();
							if (!Equality.areEqual(((File) candidate).getName(), customFontName)) {
								continue;
							}
						} else {
							candidate = null;
						}
						customFont = (File) candidate;
						break;
					}
				} else {
					customFont = null;
				}
				// When a custom font is found, it is removed from the list and the rest are sorted
				// by file name. Otherwise the files keep the order they were passed in.
				if (customFont != null) {
					Iterable files = (Iterable) fontFiles;
					ArrayList otherFiles = new ArrayList<>();
					for (Object file : files) {
						if (!Equality.areEqual((File) file, customFont)) {
							otherFiles.add(file);
						}
					}
					fontFiles = (Collection) CollectionUtils4.sortedWith(otherFiles, java.util.Comparator.comparing(File::getName));
				}
				FontSettings.addFontItem(sheet, new FontKey(0), context.getText(R.string.font_name_system), null,
						Typeface.DEFAULT, null, false, 216);
				if (customFont != null) {
					Object[] customArgs = {context.getString(NPFog.d(2141457793)),
							context.getString(preferences.getBoolean("dralalio.launcher.key.CUSTOM_FONT_USE_HYBRID_MODE",
							true) ? R.string.state_enabled : NPFog.d(2141457086)),
							context.getString(NPFog.d(2141458156))};
					String customSummary = context.getString(NPFog.d(2141457985), customArgs);
					FontKey customKey = new FontKey(1);
					String customName = fontManager.getFontName();
					FontSettings.addFontItem(sheet, customKey, customName, customSummary,
							FontManager.loadTypeface(customFont), null, false, 80);
				}
				if (!fontFiles.isEmpty()) {
					for (File file : (Collection<File>) fontFiles) {
						Typeface typeface = FontManager.loadTypeface(file);
						// A file whose typeface loads as null gets no row.
						if (typeface != null) {
							FontSettings.addFontItem(sheet, new FileFontKey(file),
									FontManager.fontDisplayName(file.getName()), null,
									typeface, new FontRemoveAction(settings, fontManager, file, 4), false, 24);
						}
					}
					// The removal hint appears whenever the file list is non-empty.
					SheetHelpers.addMessage(sheet, context.getText(R.string.font_remove_hint), 14);
				}
				sheet.addDivider();
				FontScaleKey scaleKey = FontScaleKey.INSTANCE;
				CharSequence scaleTitle = context.getText(R.string.dialog_font_scaling_title);
				float fontScale = fontManager.getMainFontScale();
				// pick the font scale option closest to the current scale
				Iterator scales = FontScale.VALUES.iterator();
				// An empty scale list throws NoSuchElementException.
				if (!scales.hasNext()) {
					throw new NoSuchElementException();
				}
				Object closest = scales.next();
				if (scales.hasNext()) {
					float closestDistance = Math.abs(((FontScale) closest).scale - fontScale);
					do {
						Object candidate = scales.next();
						float distance = Math.abs(((FontScale) candidate).scale - fontScale);
						// Only a strictly smaller distance replaces the current choice, so ties
						// keep the earlier scale. For example, with scales 0.9, 1.0 and 1.1 and a
						// current scale of 1.04, the distances are 0.14, 0.04 and 0.06, so 1.0 is
						// chosen.
						if (Float.compare(closestDistance, distance) > 0) {
							closest = candidate;
							closestDistance = distance;
						}
					} while (scales.hasNext());
				}
				SheetHelpers.addActionItem(sheet, scaleKey, scaleTitle,
						context.getText(((FontScale) closest).labelRes),
						sheet.resolveIcon(R.drawable.ic_ip_act_scale), null, false, 1008);
				sheet.setSelectedKey(selectedKey);
				// Selection changes go to the listener, which holds the manager, the settings and
				// the initially selected key. autoApply is set on the sheet.
				sheet.callback = new FontSelectionListener(fontManager, settings, selectedKey, 1);
				sheet.autoApply = true;
				SheetHelpers.addMessageWithAction(sheet, context.getText(R.string.font_add_custom_font),
						new DeferredAction(settings, null, 6), 2);
				return f;
			}
			case 13 -> {
				((TimeoutWatcher) this.outer).handler.removeCallbacks((TimeoutRunnable) this.argument);
				return f;
			}
			case 14 -> {
				ColorPalette palette = (ColorPalette) o;
				// A null palette leaves the home screen as it is.
				if (palette != null) {
					HomeActivity activity = (HomeActivity) this.outer;
					BackgroundTintView tintView = activity.backgroundTint;
					tintView.setBackgroundColor(palette.background);
					ScrollbarController scrollbar = activity.scrollbar;
					ScrollbarHandle handle = scrollbar.handle;
					// onPrimary is both stored in the handle's indicatorColor field and used for
					// the indicator paint.
					int indicatorColor = handle.indicatorColor = palette.onPrimary;
					boolean tintListSupported = FeatureFlags.ATLEAST_Q;
					int handleColor = palette.primary;
					// With ATLEAST_Q the handle takes a background tint list. Otherwise its
					// background drawable is tinted with a MULTIPLY color filter. invalidate then
					// redraws the handle with the new colors.
					if (tintListSupported) {
						handle.setBackgroundTintList(ColorStateList.valueOf(handleColor));
					} else {
						handle.getBackground().setColorFilter(handleColor, PorterDuff.Mode.MULTIPLY);
					}
					handle.indicatorPaint.setColor(indicatorColor);
					handle.invalidate();
					// The same palette is applied to both the regular and the extended floating
					// button.
					FabTinter tinter = (FabTinter) this.argument;
					tinter.applyPalette(activity.fab, palette);
					tinter.applyPalette(activity.extendedFab, palette);
				} else {
					HomeCompanion companion = HomeActivity.Companion;
				}
				return f;
			}
			case 15 -> {
				DialogBuilder builder = (DialogBuilder) o;
				Context context = builder.context;
				builder.setTitle(context.getText(R.string.icon_pack_apply));
				// The preview binder receives the icon pack applier and the drawable to show. The
				// positive button has a null action.
				builder.setContentView(R.layout.dialog_content_shortcut_preview,
						new PreviewBinder((IconPackApplier) this.outer, 5, (Drawable) this.argument));
				IntentLauncher.setPositiveButton(builder, context.getText(R.string.button_okay), null, false, false, null,
						62);
				builder.setCancelButton(null);
				return f;
			}
			case 16 -> {
				return buildIconAssistantSheet(o);
			}
			case 17 -> {
				return showIconPackProgress(o);
			}
			case 18 -> {
				return buildInviteSheet(o);
			}
			case 19 -> {
				return showRenameDialog(o);
			}
			case 20 -> {
				return syncShortcuts(o);
			}
			case 21 -> {
				return buildMorningModeSheet(o);
			}
			// getClass only enforces a non-null host; the result sink is then handed null.
			case 22 -> {
				((LoaderHost) this.argument).getClass();
				((ResultSink) this.outer).accept(null);
				return f;
			}
			case 23 -> {
				// Opens the URL from outer using the context of the dialog builder in argument.
				ToastUtils.openUrl(((DialogBuilder) this.argument).context, (String) this.outer);
				return f;
			}
			case 24 -> {
				// Applies padding to o from the holder's insets together with the captured Rect.
				PaddingSetter.applyPadding((PaddingSetter) o, ((InsetsHolder) this.outer).insets,
						(Rect) this.argument, 4);
				return f;
			}
			case 25 -> {
				return showNotificationPrompt(o);
			}
			case 26 -> {
				return onLaunchClick(o);
			}
			case 27 -> {
				return onItemClick(o);
			}
			case 28 -> {
				return onScopedClick(o);
			}
			default -> {
				// Fallback for any unlisted caseIndex: a gift confirmation whose loading view runs
				// the pending action for the gift host.
				DialogBuilder builder = (DialogBuilder) o;
				builder.setTitle(builder.context.getText(R.string.invite_gift_dialog_confirm));
				builder.setLoadingView(new GiftConfirmAction((GiftInviteHost) this.outer,
						(PendingAction) this.argument, null));
				return f;
			}
		}
	}
}
