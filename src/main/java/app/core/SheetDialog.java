/*
 * Builds and runs one on-screen dialog. show takes the AlertDialog path when given a DialogBuilder
 * and the bottom-sheet path when given a BottomSheet; either path inflates the frame, adds rows,
 * tiles and buttons, and wires their clicks to runAction or onTileClicked. A click records the
 * answer in result and launches its action in a MainScope owned by the dialog. Every way of
 * closing leads into onDismissed, which runs the dismiss listener and sheet callback exactly once
 * and then cancels the scope, stopping any action still running.
 */
package app.core;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.widget.ImageViewCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * A dialog or bottom sheet on screen: an AppCompat AlertDialog built from a DialogBuilder, or a
 * material BottomSheetDialog built from a BottomSheet. Button actions, content callbacks and item
 * callbacks receive it as their first argument; its scope lives until the dialog is dismissed.
 */
public class SheetDialog extends AutocorrectSettings {
    public final BaseLauncherActivity context;
    /**
     * Null until showDialog or showSheet creates it; while it is null, dismiss calls onDismissed
     * directly.
     */
    private AppCompatDialog dialog;
    private final DialogBuilder builder;
    private final BottomSheet sheet;
    /**
     * Job completion handlers may run off the main thread, so view changes and dismiss calls from
     * them are posted through this handler.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Every tile added by addTile, in display order. Exclusive selection and selectedKeys walk
     * this list; rows from the AlertDialog path never enter it.
     */
    private final ArrayList<ItemRow> itemRows = new ArrayList<>();
    /**
     * Set by the first onDismissed call, so the listeners and the scope cancellation never run
     * twice.
     */
    private boolean dismissed;

    public SheetDialog(BaseLauncherActivity context, DialogBuilder builder, BottomSheet sheet) {
        // The scope is a MainScope, so launched actions run on the main thread; onDismissed
        // cancels it.
        super(context, context, CoroutineScopeKt.MainScope(), null, null);
        // The answer the dialog closes with: the role of the pressed button, NEUTRAL otherwise.
        this.result = ActionSetupResult.NEUTRAL;
        this.context = context;
        this.builder = builder;
        this.sheet = sheet;
    }

    /** Builds the AlertDialog for a filled-in DialogBuilder and shows it. */
    public static SheetDialog show(DialogBuilder builder) {
        // Exactly one of builder and sheet is non-null. That choice decides which show path runs
        // and which callbacks onDismissed fires.
        SheetDialog shown = new SheetDialog(builder.context, builder, null);
        shown.showDialog();
        return shown;
    }

    /** Builds the BottomSheetDialog for a filled-in BottomSheet and shows it. */
    public static SheetDialog show(BottomSheet sheet) {
        SheetDialog shown = new SheetDialog(sheet.context, null, sheet);
        shown.showSheet();
        return shown;
    }

    /** Closes the dialog; the dismiss callbacks run once. */
    public final void dismiss() {
        // A showing dialog reports its closing through the dismiss listener. When it never showed
        // or is already gone, onDismissed is called directly, and its flag limits the callbacks to
        // one run.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        } else {
            onDismissed();
        }
    }

    /** An accepted text input closes the dialog, as its own submit button does. */
    @Override
    public void apply() {
        dismiss();
    }

    /** The OK button that asks the host to check its key closes the dialog. */
    @Override
    public void validateKey() {
        dismiss();
    }

    /** Closes the dialog with the given answer. */
    public final void close(ActionSetupResult answer) {
        // The answer is stored before dismissing so the dismiss listener and the sheet callback
        // receive it.
        this.result = answer;
        dismiss();
    }

    private void showDialog() {
        DialogBuilder builder = this.builder;
        HostHolder host = builder.host;
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View root = inflater.inflate(R.layout.dialog_frame, null, false);
        this.rootView = root;

        ImageView iconView = root.findViewById(R.id.dialog_icon);
        // A zero icon resource leaves the icon view as inflated.
        if (host.iconRes != 0) {
            iconView.setImageResource(host.iconRes);
            iconView.setVisibility(View.VISIBLE);
        }
        setOptionalText(root.findViewById(R.id.dialog_title), builder.title);
        setOptionalText(root.findViewById(R.id.dialog_subtitle), builder.subtitle);
        TextView messageView = root.findViewById(R.id.dialog_message);
        setOptionalText(messageView, builder.message);
        styleMessage(messageView, builder.message, host.messageCentered, host.messageSelectable);

        ViewGroup content = root.findViewById(R.id.dialog_content);
        // The custom layout is inflated against content only to get its layout params, then added,
        // so the contentView callback receives a view that is already attached.
        if (builder.layoutResId != 0) {
            View contentView = inflater.inflate(builder.layoutResId, content, false);
            content.addView(contentView);
            content.setVisibility(View.VISIBLE);
            if (builder.contentView != null) {
                builder.contentView.invoke(this, contentView);
            }
        }

        ViewGroup rows = root.findViewById(R.id.dialog_rows);
        // List rows come first, then the toggle row, then the text input, all in the rows
        // container. The text input's submit button goes into the buttons container ahead of the
        // host buttons and the negative button.
        for (HostHolder.ListRow row : host.listRows) {
            addListRow(inflater, rows, row);
        }
        if (host.toggleRow != null) {
            addToggleRow(inflater, rows, host.toggleRow);
        }
        ViewGroup buttons = root.findViewById(R.id.dialog_buttons);
        if (host.textInput != null) {
            addTextInput(inflater, rows, buttons, host.textInput);
        }
        for (HostHolder.Button button : host.buttons) {
            // A host button closes the dialog only when both it and the builder allow it. For
            // example, closeOnClick true with autoDismiss false keeps the dialog open after the
            // action.
            boolean close = button.closeOnClick && builder.autoDismiss;
            addButton(inflater, buttons, button.text, button.subtitle, button.role, button.emphasized, close, button.action);
        }
        if (builder.negativeButtonText != null) {
            addButton(inflater, buttons, builder.negativeButtonText, null, ActionSetupResult.NEGATIVE, false, builder.closeOnButton, builder.negativeListener);
        }

        // Back cancels only when the host is cancelable and not persistent and the builder allows
        // back. An outside touch also needs builder.cancelable or cancelableOnTouchOutside, so it
        // is never allowed when back is not.
        boolean cancelable = host.cancelable && !host.persistent && builder.cancelableOnBack;
        AlertDialog alertDialog = new AlertDialog.Builder(this.context).setView(root).create();
        alertDialog.setCancelable(cancelable);
        alertDialog.setCanceledOnTouchOutside(cancelable && (builder.cancelable || builder.cancelableOnTouchOutside));
        // Every close path, including back and outside touches, reaches onDismissed through this
        // listener.
        alertDialog.setOnDismissListener(d -> onDismissed());
        this.dialog = alertDialog;
        alertDialog.show();

        // Custom content runs as a coroutine after the dialog is shown. When host.visible is
        // false, the content area stays invisible until that job ends.
        if (builder.customContent != null) {
            kotlin.jvm.functions.Function2 customContent = builder.customContent;
            if (!host.visible) {
                content.setVisibility(View.INVISIBLE);
            }
            Job job = launch((s, continuation) -> customContent.invoke(this, continuation));
            // The area is shown again however the job ends, including cancellation on dismiss; the
            // post moves the view change onto the main thread.
            job.invokeOnCompletion(cause -> {
                this.mainHandler.post(() -> content.setVisibility(View.VISIBLE));
                return Unit.INSTANCE;
            });
        }
    }

    private void showSheet() {
        BottomSheet sheet = this.sheet;
        LayoutInflater inflater = LayoutInflater.from(this.context);
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.dialog_sheet, null, false);
        this.rootView = root;

        ViewGroup header = root.findViewById(R.id.sheet_header);
        ViewGroup body = root.findViewById(R.id.sheet_body);
        ImageView iconView = root.findViewById(R.id.sheet_icon);
        // Tinting and the icon background apply only when an icon resource is set.
        if (sheet.iconRes != 0) {
            iconView.setImageResource(sheet.iconRes);
            iconView.setVisibility(View.VISIBLE);
            if (sheet.tintIcon) {
                ImageViewCompat.setImageTintList(iconView, ColorStateList.valueOf(accentColor()));
            }
            if (sheet.hasIcon) {
                iconView.setBackgroundResource(R.drawable.dialog_sheet_icon_background);
            }
        }
        setOptionalText(root.findViewById(R.id.sheet_title), sheet.title);
        // The divider shows only when it is asked for and a title exists; a null title hides it
        // even when showDivider is set.
        root.findViewById(R.id.sheet_header_divider).setVisibility(sheet.showDivider && sheet.title != null ? View.VISIBLE : View.GONE);
        if (!sheet.titlebar) {
            // Without a title bar the title scrolls away with the rows.
            root.removeView(header);
            body.addView(header, 0);
        }

        ViewGroup items = root.findViewById(R.id.sheet_items);
        // With showFooter, buttons go to the footer container instead of the buttons row. Both
        // addSheetItem and the cancel button use this choice.
        ViewGroup buttons = root.findViewById(sheet.showFooter ? R.id.sheet_footer : R.id.sheet_buttons);
        for (Object item : sheet.items) {
            addSheetItem(inflater, items, buttons, item);
        }
        // The cancel button has no action, so a tap records NEGATIVE and closes the sheet at once.
        if (sheet.showCancel) {
            addButton(inflater, buttons, this.context.getText(R.string.button_cancel), null, ActionSetupResult.NEGATIVE, false, true, null);
        }

        BottomSheetDialog sheetDialog = new BottomSheetDialog(this.context);
        sheetDialog.setContentView(root);
        sheetDialog.setCancelable(sheet.cancelable);
        sheetDialog.setCanceledOnTouchOutside(sheet.cancelable);
        // Expansion is applied in the show listener. skipCollapsed keeps a downward drag from
        // resting at the collapsed height when the sheet is not collapsible.
        if (sheet.expanded) {
            sheetDialog.setOnShowListener(d -> {
                View bottomSheet = sheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                if (bottomSheet != null) {
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                    behavior.setSkipCollapsed(!sheet.collapsible);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            });
        }
        sheetDialog.setOnDismissListener(d -> onDismissed());
        this.dialog = sheetDialog;
        sheetDialog.show();
    }

    private void addSheetItem(LayoutInflater inflater, ViewGroup items, ViewGroup buttons, Object item) {
        // The instanceof checks run in order and the first match wins. Items of any other type add
        // nothing.
        if (item instanceof ButtonToken) {
            ButtonToken token = (ButtonToken) item;
            // Only a POSITIVE button is drawn as primary here.
            boolean primary = token.label == ActionSetupResult.POSITIVE;
            addButton(inflater, buttons, token.text, null, token.label, primary, true, token.action);
        } else if (item instanceof BaseItem2) {
            BaseItem2 message = (BaseItem2) item;
            View view = inflater.inflate(message.layoutRes, items, false);
            TextView textView = view.findViewById(R.id.message_text_view);
            textView.setText(message.text);
            // The centered style follows from the message's layout resource alone.
            styleMessage(textView, message.text, message.layoutRes == R.layout.dialog_sheet_message_centered, message.selectable);
            items.addView(view);
        } else if (item instanceof StatefulButtonItem) {
            StatefulButtonItem button = (StatefulButtonItem) item;
            // A disabled button is greyed out and gets no action.
            addButton(inflater, buttons, button.text, null, ActionSetupResult.POSITIVE, true, true, button.disabled ? null : button.buttonAction).setEnabled(!button.disabled);
        } else if (item instanceof HostIntegration) {
            HostIntegration custom = (HostIntegration) item;
            View view = inflater.inflate(custom.layoutId, items, false);
            items.addView(view);
            // The binder runs after the view is added, so it sees the view in the hierarchy.
            if (custom.binder != null) {
                custom.binder.invoke(this, view);
            }
        } else if (item instanceof MoveWorkspaceInListAction) {
            items.addView(inflater.inflate(R.layout.dialog_sheet_divider, items, false));
        } else if (item instanceof SheetItem) {
            addTile(inflater, items, (SheetItem) item);
        }
    }

    /** One row of a sheet's list; its selector is null for rows that only run an action. */
    private static final class ItemRow {
        final SheetItem item;
        final CompoundButton selector;

        ItemRow(SheetItem item, CompoundButton selector) {
            this.item = item;
            this.selector = selector;
        }
    }

    private void addTile(LayoutInflater inflater, ViewGroup items, SheetItem item) {
        View view = inflater.inflate(item.layout, items, false);
        ((TextView) view.findViewById(R.id.title_text_view)).setText(item.title);
        setOptionalText(view.findViewById(R.id.summary_text_view), item.subtitle);
        setIcon(view.findViewById(R.id.icon_image_view), item.icon);
        CompoundButton selector = view.findViewById(R.id.selection_indicator);
        // A row starts checked when its item says so or when its key equals the sheet's
        // selectedValue; a null selectedValue matches nothing.
        boolean checked = item.checked || (this.sheet.selectedValue != null && this.sheet.selectedValue.equals(item.key));
        if (selector != null) {
            selector.setChecked(checked);
            // The row handles the tap, so the indicator only shows the state.
            selector.setClickable(false);
        }
        view.setEnabled(item.enabled);
        // Compact sheets drop the minimum height and halve the vertical padding, so 16 px top and
        // bottom become 8.
        if (this.sheet.compactItems) {
            view.setMinimumHeight(0);
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() / 2, view.getPaddingRight(), view.getPaddingBottom() / 2);
        }
        ItemRow row = new ItemRow(item, selector);
        // Registering the row lets exclusive clicks clear it and lets selectedKeys report it.
        this.itemRows.add(row);
        view.setOnClickListener(v -> onTileClicked(row, v));
        items.addView(view);
    }

    private void onTileClicked(ItemRow row, View view) {
        BottomSheet sheet = this.sheet;
        boolean checked = false;
        int layout = row.item.layout;
        // Checkbox and radio rows are choices. Switch rows and rows without an indicator are not,
        // so they never change selectedValue or trigger the sheet-wide actions.
        boolean choice = row.selector != null && layout != R.layout.dialog_sheet_tile_switch;
        if (row.selector != null) {
            // A row selects exclusively when it uses the radio layout or the sheet is
            // single-choice.
            boolean exclusive = layout == R.layout.dialog_sheet_tile_radio_button || sheet.singleChoice;
            if (choice && exclusive) {
                // The tapped row becomes the one choice; the other choice rows are cleared.
                for (ItemRow other : this.itemRows) {
                    if (other.selector != null && other.item.layout != R.layout.dialog_sheet_tile_switch) {
                        other.selector.setChecked(other == row);
                    }
                }
                // Example: radio rows A, B and C with B checked. Tapping C clears B, checks C and
                // passes checked true to the action; tapping C again keeps it checked.
                checked = true;
            } else {
                // Checkboxes in a multi-choice sheet, and switches, flip their indicator.
                checked = !row.selector.isChecked();
                row.selector.setChecked(checked);
            }
            if (choice) {
                sheet.selectedValue = row.item.key;
            }
        }
        // Rows without an indicator reach this point with checked false.
        Object action = row.item.action;
        // The checks run from three arguments down, so an action gets (dialog, view, checked),
        // (dialog, view) or (dialog). Any other object is ignored.
        if (action instanceof kotlin.jvm.functions.Function3) {
            ((kotlin.jvm.functions.Function3) action).invoke(this, view, checked);
        } else if (action instanceof kotlin.jvm.functions.Function2) {
            ((kotlin.jvm.functions.Function2) action).invoke(this, view);
        } else if (action instanceof kotlin.jvm.functions.Function1) {
            ((kotlin.jvm.functions.Function1) action).invoke(this);
        }
        if (choice && sheet.hasPrimary) {
            // The sheet-wide action (SheetHelpers.setTextAction) gets the chosen keys.
            ((SuspendFunction) sheet.primaryAction).invoke(this, view, selectedKeys());
        }
        // onDismissed also passes the result and keys to the sheet callback. With autoApply, a
        // choice therefore reaches the callback here and again when the sheet closes.
        if (choice && sheet.autoApply && sheet.callback != null) {
            sheet.callback.invoke(sheet.host, ActionSetupResult.POSITIVE, selectedKeys());
        }
        // Switch rows keep the sheet open; other rows close it unless the sheet says otherwise.
        if (layout != R.layout.dialog_sheet_tile_switch && sheet.closeOnClick) {
            close(ActionSetupResult.POSITIVE);
        }
    }

    /** Keys of the rows whose indicator is checked, in list order. */
    private ArrayList<Object> selectedKeys() {
        // Built fresh on every call and empty when nothing is checked. Switch rows count too,
        // since only the indicator state is read.
        ArrayList<Object> keys = new ArrayList<>();
        for (ItemRow row : this.itemRows) {
            if (row.selector != null && row.selector.isChecked()) {
                keys.add(row.item.key);
            }
        }
        return keys;
    }

    private void addListRow(LayoutInflater inflater, ViewGroup rows, HostHolder.ListRow row) {
        View view = inflater.inflate(R.layout.dialog_sheet_tile_no_selection_indicator, rows, false);
        ((TextView) view.findViewById(R.id.title_text_view)).setText(row.title);
        setOptionalText(view.findViewById(R.id.summary_text_view), row.subtitle);
        // A zero iconRes passes null, which hides the icon view.
        setIcon(view.findViewById(R.id.icon_image_view), row.iconRes != 0 ? Integer.valueOf(row.iconRes) : null);
        // A list row always records POSITIVE and closes once its action, if there is one,
        // finishes.
        view.setOnClickListener(v -> runAction(v, ActionSetupResult.POSITIVE, row.action, true));
        rows.addView(view);
    }

    private void addToggleRow(LayoutInflater inflater, ViewGroup rows, HostHolder.ToggleRow row) {
        View view = inflater.inflate(R.layout.dialog_sheet_tile_switch, rows, false);
        ((TextView) view.findViewById(R.id.title_text_view)).setText(row.title);
        // Toggle rows have no summary, so the summary view is hidden.
        setOptionalText(view.findViewById(R.id.summary_text_view), null);
        setIcon(view.findViewById(R.id.icon_image_view), row.icon);
        CompoundButton toggle = view.findViewById(R.id.selection_indicator);
        // The initial state is set before the listener is attached, so setting it does not launch
        // onToggle.
        toggle.setChecked(row.checked);
        toggle.setOnCheckedChangeListener((button, isChecked) -> {
            if (row.onToggle != null) {
                launch((s, continuation) -> row.onToggle.invoke(this, isChecked, continuation));
            }
        });
        view.setOnClickListener(v -> {
            if (row.onClick != null) {
                // With an onClick action, the row keeps the current answer and the dialog stays
                // open. Without one, a tap flips the switch, which in turn launches onToggle.
                runAction(v, (ActionSetupResult) this.result, row.onClick, false);
            } else {
                toggle.toggle();
            }
        });
        rows.addView(view);
    }

    private void addTextInput(LayoutInflater inflater, ViewGroup rows, ViewGroup buttons, HostHolder.TextInput input) {
        View view = inflater.inflate(R.layout.dialog_content_text_input, rows, false);
        TextInputLayout layout = view.findViewById(R.id.text_input_layout);
        EditText editText = view.findViewById(R.id.text_input_edit_text);
        layout.setHint(input.hint);
        if (input.helperText != null) {
            layout.setHelperTextEnabled(true);
            layout.setHelperText(input.helperText);
        }
        // A maxLength of zero or less leaves the counter off.
        if (input.maxLength > 0) {
            layout.setCounterEnabled(true);
            layout.setCounterMaxLength(input.maxLength);
        }
        // Zero keeps the input type from the layout.
        if (input.inputType != 0) {
            editText.setInputType(input.inputType);
        }
        if (input.text != null) {
            editText.setText(input.text);
            // Places the cursor after the preset text.
            editText.setSelection(editText.length());
        }
        rows.addView(view);
        // setup runs after the view is added, so it can adjust the attached field.
        if (input.setup != null) {
            input.setup.invoke(this, layout, editText);
        }
        CharSequence buttonText = input.buttonText != null ? input.buttonText : this.context.getText(R.string.button_okay);
        // The button is added with no action and without closing, and its click listener is
        // replaced below, so runAction never handles this button.
        View submit = addButton(inflater, buttons, buttonText, null, ActionSetupResult.POSITIVE, true, false, null);
        submit.setOnClickListener(v -> {
            this.result = ActionSetupResult.POSITIVE;
            // Without a submit callback, the text is accepted. With one, only Boolean.TRUE closes
            // the dialog; any other return keeps it open with POSITIVE already recorded.
            Object accepted = input.submit != null ? input.submit.invoke(this, layout, editText) : Boolean.TRUE;
            if (Boolean.TRUE.equals(accepted)) {
                dismiss();
            }
        });
        if (input.validator != null) {
            // The button state is computed once up front and again after every edit; any result
            // other than Boolean.TRUE disables the button.
            submit.setEnabled(Boolean.TRUE.equals(input.validator.invoke(this, layout, editText)));
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    submit.setEnabled(Boolean.TRUE.equals(input.validator.invoke(SheetDialog.this, layout, editText)));
                }
            });
        }
    }

    private View addButton(LayoutInflater inflater, ViewGroup buttons, CharSequence text, CharSequence subtitle, ActionSetupResult role, boolean emphasized, boolean close, SuspendFunction action) {
        // Emphasized or POSITIVE buttons use the primary layout. For example, a NEGATIVE button
        // with emphasized false is secondary.
        boolean primary = emphasized || role == ActionSetupResult.POSITIVE;
        int layout = primary ? R.layout.dialog_sheet_button_primary : R.layout.dialog_sheet_button_secondary;
        TextView button = (TextView) inflater.inflate(layout, buttons, false);
        // A subtitle goes on a second line of the same button text.
        button.setText(subtitle == null ? text : TextUtils.concat(text, "\n", subtitle));
        button.setOnClickListener(v -> runAction(v, role, action, close));
        // Full width applies only to bottom sheets; on the AlertDialog path sheet is null.
        if (this.sheet != null && this.sheet.fullWidth) {
            button.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        buttons.addView(button);
        // The first button added makes the buttons container visible.
        buttons.setVisibility(View.VISIBLE);
        return button;
    }

    /**
     * Records the answer, runs the action in the dialog's scope and, when close is set, closes
     * the dialog once the action has finished.
     */
    private void runAction(View view, ActionSetupResult role, SuspendFunction action, boolean close) {
        // The role is recorded before the action starts, so a dismiss during or after the action
        // reports this answer.
        this.result = role;
        if (action == null) {
            if (close) {
                dismiss();
            }
            return;
        }
        Job job = launch((s, continuation) -> action.invoke(this, view, continuation));
        if (close) {
            // Closing waits for the job. A cancelled job, as when the dialog is already going
            // away, does not dismiss again; normal completion or failure posts dismiss to the main
            // thread.
            job.invokeOnCompletion(cause -> {
                if (!(cause instanceof CancellationException)) {
                    this.mainHandler.post(this::dismiss);
                }
                return Unit.INSTANCE;
            });
        }
    }

    /** Starts a block in the dialog's scope; it is cancelled when the dialog goes away. */
    public final Job launch(kotlin.jvm.functions.Function2<? super CoroutineScope, ? super kotlin.coroutines.Continuation<? super Unit>, ? extends Object> block) {
        // DEFAULT start schedules the block at once on the scope's dispatcher. Once the scope is
        // cancelled, new launches are cancelled immediately.
        return BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    private void onDismissed() {
        if (this.dismissed) {
            return;
        }
        this.dismissed = true;
        // The builder listener gets the dialog and the answer; the sheet callback gets the sheet's
        // host, the answer and the checked keys. Only the one of builder and sheet that is
        // non-null fires.
        if (this.builder != null && this.builder.dismissListener != null) {
            this.builder.dismissListener.invoke(this, this.result);
        }
        if (this.sheet != null && this.sheet.callback != null) {
            this.sheet.callback.invoke(this.sheet.host, this.result, selectedKeys());
        }
        // The scope is cancelled last, after the listeners have seen the final answer, stopping
        // actions and custom content still running.
        CoroutineScopeKt.cancel(this.scope, null);
    }

    private void styleMessage(TextView view, CharSequence text, boolean centered, boolean selectable) {
        // A null message leaves gravity, selection and links untouched.
        if (text == null) {
            return;
        }
        view.setGravity(centered ? Gravity.CENTER_HORIZONTAL : Gravity.START);
        view.setTextIsSelectable(selectable);
        // Links inside the text only react to taps with a movement method.
        if (text instanceof Spanned && ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class).length > 0) {
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private static void setOptionalText(TextView view, CharSequence text) {
        if (view == null) {
            return;
        }
        view.setText(text);
        // Null or empty text hides the view so it takes no space.
        view.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    /** Shows a Drawable, a drawable resource id or a platform Icon; anything else hides the view. */
    private void setIcon(ImageView view, Object icon) {
        if (view == null) {
            return;
        }
        Drawable drawable = null;
        if (icon instanceof Drawable) {
            drawable = (Drawable) icon;
        } else if (icon instanceof Integer) {
            // An Integer is taken as a drawable resource id, loaded with this activity's theme.
            drawable = this.context.getDrawable((Integer) icon);
        } else if (icon instanceof Icon) {
            drawable = ((Icon) icon).loadDrawable(this.context);
        }
        view.setImageDrawable(drawable);
        view.setVisibility(drawable == null ? View.GONE : View.VISIBLE);
    }

    private int accentColor() {
        // The attribute is read from the activity theme, and 0 is returned when the theme does not
        // set it. recycle releases the TypedArray.
        TypedArray attributes = this.context.obtainStyledAttributes(new int[]{R.attr.colorAccent});
        int color = attributes.getColor(0, 0);
        attributes.recycle();
        return color;
    }
}
