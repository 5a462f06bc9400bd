package app.core;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;
import dralalio.launcher.ui.ButtonDefaultBackground;

import java.util.ArrayList;

import np.NPFog;

/**
 * Builds a sheet as an ordered list of items. Most add methods stamp each item with items.size()
 * taken before the add, so positions run 0, 1, 2 in insertion order.
 */
public final class BottomSheet {

	public final ContentLoader host;
	public final BaseLauncherActivity context;
	public final AccessibilityDelegate2 sheetStyle;
	public final ArrayList<Object> items;
	public boolean visible;
	public int iconRes;
	public boolean dirty;
	public boolean dismissible;
	public int itemCounter;
	public boolean interactive;
	public boolean showing;
	public String tag;
	public CharSequence title;
	public String subtitle;
	public SuspendFunction callback;
	public ShapeSelectionAction sheetHost;
	/** Back press and outside taps close the sheet. */
	public boolean cancelable = true;
	/** Tapping a row other than a switch closes the sheet. */
	public boolean closeOnClick = true;
	/** The sheet opens fully expanded; a collapsible one may still be dragged down to its peek. */
	public boolean expanded;
	public boolean collapsible;
	/** A cancel button closes the list of buttons. */
	public boolean showCancel;
	/** The icon sits on a round highlight. */
	public boolean hasIcon;
	/** The icon takes the accent colour. */
	public boolean tintIcon;
	/** A line separates the title from the rows. */
	public boolean showDivider = true;
	/** The title stays in place while the rows scroll. */
	public boolean titlebar;
	/** The buttons stay in place below the rows instead of scrolling with them. */
	public boolean showFooter;
	/** Checkbox rows pick one choice; otherwise each can be checked on its own. */
	public boolean singleChoice = true;
	/** Every choice goes to the callback at once, not only when the sheet closes. */
	public boolean autoApply;
	/** Rows take less height. */
	public boolean compactItems;
	/** Buttons take the sheet's full width instead of lining up at its end. */
	public boolean fullWidth;
	/** Kept with the sheet for its builders; the shown sheet does not change with them. */
	public boolean checkable;
	public boolean scrollable;
	/** A name for the sheet in logs and analytics. */
	public String key;
	/** The key of the chosen row. */
	public Object selectedValue;
	public Object primaryAction;
	public boolean hasPrimary;

	public BottomSheet(ContentLoader host, BaseLauncherActivity context, AccessibilityDelegate2 sheetStyle) {
		this.host = host;
		this.context = context;
		this.sheetStyle = sheetStyle;
		this.items = new ArrayList<>();
		this.visible = true;
		this.interactive = true;
	}

	public final void addCustomItem(
			int layoutId,
			kotlin.jvm.functions.Function2 callback
	) {
		int position = this.items.size();
		this.items.add(new HostIntegration(layoutId, callback, position));
	}

	/** Same as addCustomItem. */
	public final void addContent(int layoutId, kotlin.jvm.functions.Function2 callback) {
		addCustomItem(layoutId, callback);
	}

	public final void addEnableDisableButtons(
			boolean enable,
			kotlin.jvm.functions.Function2 callback,
			SuspendFunction continuation
	) {
		// The two actions differ only in the trailing 0 or 1. Flag, callback and continuation are
		// shared.
		SheetButtonAction enableAction = new SheetButtonAction(enable, continuation, callback, null, 0);
		// With enable true the pair reads keep enabled / disable. With false it reads enable /
		// keep disabled.
		CharSequence activateLabel =
				this.context.getText(enable ? R.string.button_keep_enabled : R.string.button_enable);
		SheetHelpers.addMessageWithAction(this, activateLabel, enableAction, 2);

		SheetButtonAction disableAction = new SheetButtonAction(enable, continuation, callback, null, 1);
		CharSequence deactivateLabel =
				this.context.getText(enable ? R.string.button_disable : R.string.button_keep_disabled);
		this.addSecondaryButton(deactivateLabel, disableAction);
	}

	/**
	 * The title can be set once, and a second non-null set throws. Setting null leaves it unset
	 * for a later call.
	 */
	public final void setTitle(CharSequence title0) {
		if (this.title != null) {
			throw new IllegalArgumentException("Title already set");
		}
		this.title = title0;
	}

	public final void addDivider() {
		int position = this.items.size();
		this.items.add(new MoveWorkspaceInListAction(position));
	}

	/**
	 * Replaces each StatefulButtonItem bound to key that is not disabled with its refreshed copy,
	 * at the same index. set does not change the list size, so editing inside the for-each loop
	 * does not trip the iterator.
	 */
	public final void refreshItems(Object key) {
		int index = 0;
		for (Object item : this.items) {
			if (item instanceof StatefulButtonItem element) {
				if (ObjectUtils.areEqual(element.boundValue, key) && !element.disabled) {
					this.items.set(index, element.refreshed());
				}
			}
			index++;
		}
	}

	public final void addStatefulButton(
			BadgeStore badgeStore,
			ClockStore settings,
			boolean enabled,
			kotlin.jvm.functions.Function2 collector,
			SuspendFunction continuation
	) {
		// When state is not enabled, this adds a settings button plus a single secondary button
		// instead of the pair.
		this.dirty = true;
		if (((LayoutRepository) badgeStore).getState().enabled) {
			this.addEnableDisableButtons(enabled, collector, continuation);
		} else {
			this.addSettingsButton(settings);
			SheetButtonAction action = new SheetButtonAction(enabled, continuation, collector, null);
			CharSequence label =
					this.context.getText(enabled ? R.string.button_disable : R.string.button_keep_disabled);
			this.addSecondaryButton(label, action);
		}
	}

	public final void addSettingsButton(ClockStore clockStore) {
		this.dirty = true;
		PurchaseButtonData channel =
				((NotificationChannelManager) clockStore).getPurchaseData(4, false);
		ChannelSetupAction action = new ChannelSetupAction(channel, null, 1);
		this.addPrimaryButton(channel.primaryText, channel.secondaryText, action);
	}

	public final void addLearnMoreLink(CharSequence primaryText, String url) {
		SpannableStringBuilder builder = new SpannableStringBuilder();
		builder.append(primaryText);
		builder.append(' ');
		// Example: primaryText "Ab" gives startIndex 3. "?" sits at 3, the narrow space at 4, and
		// suffix starts at 5, which is startIndex + 2.
		int startIndex = builder.length();
		Drawable drawable = this.context.getDrawable(NPFog.d(2143161442));
		DrawableSpan drawableSpan = new DrawableSpan(drawable, 1.2F, true);
		CharSequence suffix = this.context.getText(R.string.button_learn_more);
		builder.append("?").append('\u202f').append(suffix);
		// The icon replaces the "?" placeholder; the clickable link starts after the narrow space.
		int endIndex = startIndex + 2;
		int clickStart = endIndex;
		int clickEnd = endIndex + suffix.length();
		ListWrapperRunnable action = new ListWrapperRunnable(this.context, 7, url);
		ClickSpan clickSpan = new ClickSpan(action);
		builder.setSpan(clickSpan, clickStart, clickEnd, android.text.SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
		builder.setSpan(drawableSpan, startIndex, startIndex + 1, android.text.SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
		SheetHelpers.addMessage(this, builder, 10);
	}

	public final void addSecondaryButton(CharSequence label, SuspendFunction continuation) {
		this.items.add(new ButtonToken(
				label,
				this.items.size(),
				R.layout.dialog_sheet_button_secondary,
				ActionSetupResult.NEGATIVE,
				continuation
		));
	}

	public final void addPrimaryButton(
			CharSequence text,
			CharSequence description,
			SuspendFunction continuation
	) {
		ButtonDefaultBackgroundCompanion buttonCompanion = ButtonDefaultBackground.Companion;
		buttonCompanion.getClass();
		CharSequence resolvedText = ButtonDefaultBackgroundCompanion.resolveText(text, description);
		this.items.add(new ButtonToken(
				resolvedText,
				this.items.size(),
				R.layout.dialog_sheet_button_primary,
				ActionSetupResult.POSITIVE,
				continuation
		));
	}

	/** The drawable of an icon shown in a row. */
	public final Drawable resolveIcon(int drawableRes) {
		return this.context.getDrawable(drawableRes);
	}

	/** Marks the row with this key as chosen when the sheet shows. */
	public final void setSelectedKey(Object key) {
		this.selectedValue = key;
	}
}
