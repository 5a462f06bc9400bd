/*
 * Static helpers for dialog setup and activity starts, with many aliases that each forward to one
 * implementation, so a change in behaviour belongs in the target method rather than the alias.
 * Dialog methods write into the builder's host state: message flags, icon, an appended button
 * list, a toggle row, a text input and appended list rows. Every activity start ends in the
 * private startActivity, which adds a new-task flag for non-activity contexts and turns launch
 * failures into ActivityLaunchFailedException. toMediaState formats a media session's package and
 * play state.
 */
package app.core;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.util.exception.ActivityLaunchFailedException;

/**
 * Starts activities from the launcher, and fills in the parts of a DialogBuilder that are not its
 * own methods: message, icon, buttons, text input, list rows and toggle rows. Several names do the
 * same work, as the callers use them.
 *
 * The trailing mask of a dialog method tells which arguments are left at their defaults. For a
 * message, bit 2 makes it left-aligned instead of centered and bit 4 makes it non-selectable. For
 * a button with subtitle, bit 2 drops the subtitle, bit 4 the emphasis, bit 16 uses the default
 * (close after the action) and bit 32 drops the action. For a two-argument button, bit 4 drops
 * the action.
 */
public final class IntentLauncher {
    /** The launcher itself, for the calls that name it explicitly. */
    public static final IntentLauncher launcherKey = new IntentLauncher();

    /**
     * Private, so launcherKey is the only instance.
     */
    private IntentLauncher() {
    }

    // ---- Messages ----

    public static void setMessage(DialogBuilder builder, CharSequence message, int mask) {
        builder.message = message;
        // A clear bit keeps the default, so mask 0 gives a centered, selectable message and mask 6
        // gives a left-aligned, non-selectable one.
        builder.host.messageCentered = (mask & 2) == 0;
        builder.host.messageSelectable = (mask & 4) == 0;
    }

    /**
     * This and the following message aliases forward the same arguments to setMessage unchanged.
     */
    public static void setMessageText(DialogBuilder builder, CharSequence message, int mask) {
        setMessage(builder, message, mask);
    }

    public static void setContent(DialogBuilder builder, CharSequence message, int mask) {
        setMessage(builder, message, mask);
    }

    public static void addBody(DialogBuilder builder, CharSequence message, int mask) {
        setMessage(builder, message, mask);
    }

    public static void addText(DialogBuilder builder, CharSequence message, int mask) {
        setMessage(builder, message, mask);
    }

    public static void addContent(DialogBuilder builder, CharSequence message, int mask) {
        setMessage(builder, message, mask);
    }

    public static void showMessage(DialogBuilder builder, CharSequence message, int mask) {
        setMessage(builder, message, mask);
    }

    public static void showDialog(DialogBuilder builder, CharSequence message, int mask) {
        setMessage(builder, message, mask);
    }

    // ---- Icon ----

    /** The icon shown above the title. The mask has no bit that changes how it is drawn. */
    public static void setIcon(DialogBuilder builder, int iconRes, int mask) {
        // iconRes is a single field, so a later call replaces any icon set earlier.
        builder.host.iconRes = iconRes;
    }

    public static void setHeaderIcon(DialogBuilder builder, int iconRes, int mask) {
        setIcon(builder, iconRes, mask);
    }

    // ---- Buttons that say yes ----

    /**
     * Adds a positive button below the message. The subtitle goes on a second line; an
     * emphasized button is drawn filled. Unless told otherwise the dialog closes once the action
     * has run.
     */
    public static void setPositiveButton(DialogBuilder builder, CharSequence text, CharSequence subtitle, boolean emphasized, boolean close, SuspendFunction action, int mask) {
        // Each call appends to the host's list, so repeated calls add more buttons instead of
        // replacing one. Example: mask 6 (bits 2 and 4) drops the subtitle and makes the button
        // unemphasized, and mask 48 forces closing and drops the action, whatever close and action
        // were passed.
        builder.host.buttons.add(new HostHolder.Button(
                text,
                (mask & 2) != 0 ? null : subtitle,
                ActionSetupResult.POSITIVE,
                (mask & 4) == 0 && emphasized,
                (mask & 16) != 0 || close,
                (mask & 32) != 0 ? null : action));
    }

    /**
     * These aliases, down to addPositiveButton, pass every argument unchanged to
     * setPositiveButton.
     */
    public static void addButton(DialogBuilder builder, CharSequence text, CharSequence subtitle, boolean emphasized, boolean close, SuspendFunction action, int mask) {
        setPositiveButton(builder, text, subtitle, emphasized, close, action, mask);
    }

    public static void showDialog(DialogBuilder builder, CharSequence text, CharSequence subtitle, boolean emphasized, boolean close, SuspendFunction action, int mask) {
        setPositiveButton(builder, text, subtitle, emphasized, close, action, mask);
    }

    public static void show(DialogBuilder builder, CharSequence text, CharSequence subtitle, boolean emphasized, boolean close, SuspendFunction action, int mask) {
        setPositiveButton(builder, text, subtitle, emphasized, close, action, mask);
    }

    public static void addActionButton(DialogBuilder builder, CharSequence text, CharSequence subtitle, boolean emphasized, boolean close, SuspendFunction action, int mask) {
        setPositiveButton(builder, text, subtitle, emphasized, close, action, mask);
    }

    public static void setPrimaryButton(DialogBuilder builder, CharSequence text, CharSequence subtitle, boolean emphasized, boolean close, SuspendFunction action, int mask) {
        setPositiveButton(builder, text, subtitle, emphasized, close, action, mask);
    }

    public static void addPrimaryButton(DialogBuilder builder, CharSequence text, CharSequence subtitle, boolean emphasized, boolean close, SuspendFunction action, int mask) {
        setPositiveButton(builder, text, subtitle, emphasized, close, action, mask);
    }

    public static void addPositiveButton(DialogBuilder builder, CharSequence text, CharSequence subtitle, boolean emphasized, boolean close, SuspendFunction action, int mask) {
        setPositiveButton(builder, text, subtitle, emphasized, close, action, mask);
    }

    // ---- Other buttons ----

    /** The dialog's own negative button: it closes the dialog after its action. */
    public static void setNegativeButton(DialogBuilder builder, CharSequence text, SuspendFunction action, int mask) {
        // Goes through the builder's own method rather than the host's button list, so it is not
        // one of the appended buttons.
        builder.setNegativeButton(text, true, (mask & 4) != 0 ? null : action);
    }

    public static void addCancelButton(DialogBuilder builder, CharSequence text, SuspendFunction action, int mask) {
        setNegativeButton(builder, text, action, mask);
    }

    /** A further button that answers no, drawn as text. */
    public static void addSecondaryButton(DialogBuilder builder, CharSequence text, SuspendFunction action, int mask) {
        // Uses role NEGATIVE and passes on the caller's mask, so bit 4 still drops the action.
        addTextButton(builder, text, ActionSetupResult.NEGATIVE, action, mask);
    }

    /**
     * This and the next two aliases forward to addSecondaryButton unchanged.
     */
    public static void setSecondaryButton(DialogBuilder builder, CharSequence text, SuspendFunction action, int mask) {
        addSecondaryButton(builder, text, action, mask);
    }

    public static void addButton(DialogBuilder builder, CharSequence text, SuspendFunction action, int mask) {
        addSecondaryButton(builder, text, action, mask);
    }

    public static void addButtonWithId(DialogBuilder builder, CharSequence text, SuspendFunction action, int mask) {
        addSecondaryButton(builder, text, action, mask);
    }

    /** A button that neither accepts nor declines, drawn as text. */
    public static void addNeutralButton(DialogBuilder builder, CharSequence text, SuspendFunction action, int mask) {
        // Same shape as the secondary button, but with role NEUTRAL; setNeutralButton and addLink
        // forward here.
        addTextButton(builder, text, ActionSetupResult.NEUTRAL, action, mask);
    }

    public static void setNeutralButton(DialogBuilder builder, CharSequence text, SuspendFunction action, int mask) {
        addNeutralButton(builder, text, action, mask);
    }

    public static void addLink(DialogBuilder builder, CharSequence text, SuspendFunction action, int mask) {
        addNeutralButton(builder, text, action, mask);
    }

    /**
     * Text buttons never have a subtitle or emphasis and always close; only bit 4 of the mask is
     * read.
     */
    private static void addTextButton(DialogBuilder builder, CharSequence text, ActionSetupResult role, SuspendFunction action, int mask) {
        builder.host.buttons.add(new HostHolder.Button(text, null, role, false, true, (mask & 4) != 0 ? null : action));
    }

    // ---- Feature toggle ----

    /**
     * Buttons that turn a pro feature on or off. With pro unlocked they are the enable/disable
     * pair; without it the purchase button stands first and only the second button of the pair
     * follows, so the feature cannot be turned on.
     */
    public static void showDialog(DialogBuilder builder, BadgeStore badgeStore, ClockStore purchases, boolean enabled, kotlin.jvm.functions.Function2 callback, SuspendFunction toggle, int mask) {
        // Reads the pro state through a cast to LayoutRepository, so the badge store passed in
        // must be that type or the cast throws.
        if (((LayoutRepository) badgeStore).getState().enabled) {
            builder.addEnableToggle(enabled, callback, toggle);
        } else {
            // Adds the purchase options first, then wraps the caller's toggle and callback in a
            // one-button action.
            builder.setOptionsFrom(purchases, false);
            SheetButtonAction action = new SheetButtonAction(enabled, toggle, callback, null, 1);
            // Passes mask 2, which leaves bit 4 clear, so the action is kept. The label is
            // button_disable when the feature is on and button_keep_disabled otherwise.
            addButtonWithId(builder, builder.context.getText(enabled ? R.string.button_disable : R.string.button_keep_disabled), action, 2);
        }
    }

    public static void addToggle(DialogBuilder builder, BadgeStore badgeStore, ClockStore purchases, boolean enabled, kotlin.jvm.functions.Function2 callback, SuspendFunction toggle, int mask) {
        // Forwards every argument to the feature-toggle showDialog overload.
        showDialog(builder, badgeStore, purchases, enabled, callback, toggle, mask);
    }

    /** A row with an icon, a title and a switch; onClick runs when the row itself is tapped. */
    public static void addToggleRow(DialogBuilder builder, Object icon, CharSequence title, boolean checked, SuspendFunction onToggle, SuspendFunction onClick, int mask) {
        // A single field, so a second call replaces the first row.
        builder.host.toggleRow = new HostHolder.ToggleRow(icon, title, checked, onToggle, onClick);
    }

    // ---- Text input and list rows ----

    /**
     * A text field with the given text and hint. The helper text shows below the field and a
     * positive maximum length adds a counter. The submit button reads buttonText, or OK.
     */
    public static void setTextInput(DialogBuilder builder, CharSequence text, CharSequence helperText, CharSequence hint, int maxLength, int inputType, CharSequence buttonText, kotlin.jvm.functions.Function3 setup, kotlin.jvm.functions.Function3 submit, kotlin.jvm.functions.Function3 validator, int mask) {
        // Also a single field, so a dialog has one text input and a later call replaces it; the
        // three functions are stored as given.
        builder.host.textInput = new HostHolder.TextInput(text, helperText, hint, maxLength, inputType, buttonText, setup, submit, validator);
    }

    public static void addTextInput(DialogBuilder builder, CharSequence text, CharSequence helperText, CharSequence hint, int maxLength, int inputType, CharSequence buttonText, kotlin.jvm.functions.Function3 setup, kotlin.jvm.functions.Function3 submit, kotlin.jvm.functions.Function3 validator, int mask) {
        setTextInput(builder, text, helperText, hint, maxLength, inputType, buttonText, setup, submit, validator, mask);
    }

    /**
     * setLinkButton, like addTextInput, only forwards to setTextInput.
     */
    public static void setLinkButton(DialogBuilder builder, CharSequence text, CharSequence helperText, CharSequence hint, int maxLength, int inputType, CharSequence buttonText, kotlin.jvm.functions.Function3 setup, kotlin.jvm.functions.Function3 submit, kotlin.jvm.functions.Function3 validator, int mask) {
        setTextInput(builder, text, helperText, hint, maxLength, inputType, buttonText, setup, submit, validator, mask);
    }

    /**
     * A tappable row with an icon, a title and an optional subtitle; the action runs and the
     * dialog closes. The key, row flags, extra views and end icon keep their defaults here.
     */
    public static void addListItem(DialogBuilder builder, Object key, CharSequence title, CharSequence subtitle, int iconRes, int flags, Object startView, Object endView, SuspendFunction action, Object endIcon, int mask) {
        // Rows are appended, so repeated calls build the list in call order.
        builder.host.listRows.add(new HostHolder.ListRow(title, subtitle, iconRes, action));
    }

    // ---- Loading ----

    /** Shows a progress indicator as the dialog's content; code closes the dialog when done. */
    public static void showProgress(DialogBuilder builder) {
        // show(builder) and showDialog(builder), which take only the builder, are further aliases
        // of this.
        builder.setLoadingView(null);
    }

    public static void show(DialogBuilder builder) {
        showProgress(builder);
    }

    public static void showDialog(DialogBuilder builder) {
        showProgress(builder);
    }

    // ---- Starting activities ----

    /**
     * Starts the intent. A source view makes the new activity grow out of it and gives its
     * bounds to the intent. Without an activity context the intent gets a new task.
     *
     * @throws ActivityLaunchFailedException when no activity handles the intent or the start is
     *     refused
     */
    public static void launch(Intent intent, Context context, View sourceView) {
        Bundle options = null;
        // Without a source view the options stay null and the start uses the default transition.
        if (sourceView != null) {
            int[] location = new int[2];
            sourceView.getLocationOnScreen(location);
            // Bounds are in screen coordinates: a 50 by 80 view whose top-left corner is at (100,
            // 200) gives Rect(100, 200, 150, 280).
            intent.setSourceBounds(new Rect(location[0], location[1], location[0] + sourceView.getWidth(), location[1] + sourceView.getHeight()));
            // The scale-up starts from the view's whole area, at offset 0, 0 with its full width
            // and height.
            options = ActivityOptions.makeScaleUpAnimation(sourceView, 0, 0, sourceView.getWidth(), sourceView.getHeight()).toBundle();
        }
        // Every start, with or without a source view, ends in the private startActivity below.
        startActivity(context, intent, options);
    }

    /**
     * This and the following five aliases forward to launch unchanged.
     */
    public static void start(Intent intent, Context context, View sourceView) {
        launch(intent, context, sourceView);
    }

    public static void startActivity(Intent intent, Context context, View sourceView) {
        launch(intent, context, sourceView);
    }

    public static void startIntent(Intent intent, Context context, View sourceView) {
        launch(intent, context, sourceView);
    }

    public static void startActivityFrom(Intent intent, Context context, View sourceView) {
        launch(intent, context, sourceView);
    }

    public static void launchOrFail(Intent intent, Context context, View sourceView) {
        launch(intent, context, sourceView);
    }

    public static void startOrThrow(Intent intent, Context context, View sourceView) {
        launch(intent, context, sourceView);
    }

    /** Starts the intent with the given options; mask bit 8 drops the options. */
    public static void launchIntent(IntentLauncher launcher, Context context, Intent intent, Bundle options, int mask) {
        // Example: mask 8 starts with null options even when a bundle is given, and any mask
        // without bit 8 keeps them.
        startActivity(context, intent, (mask & 8) != 0 ? null : options);
    }

    private static void startActivity(Context context, Intent intent, Bundle options) {
        // A non-activity context has no task to start into, so Android requires
        // FLAG_ACTIVITY_NEW_TASK there and throws without it. addFlags changes the caller's intent
        // itself.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent, options);
        } catch (ActivityNotFoundException | SecurityException e) {
            throw new ActivityLaunchFailedException(e);
        }
    }

    public static Bundle toBundle(ActivityOptions options) {
        return options.toBundle();
    }

    /**
     * A short description of a media session for the session list: its package and whether it
     * plays. Playing, buffering, fast-forwarding, rewinding and skipping count as playing.
     */
    public static String toMediaState(MediaController controller) {
        PlaybackState playbackState = controller.getPlaybackState();
        // A session with no playback state counts as STATE_NONE and so as paused.
        int state = playbackState != null ? playbackState.getState() : PlaybackState.STATE_NONE;
        boolean playing;
        switch (state) {
            case PlaybackState.STATE_PLAYING:
            case PlaybackState.STATE_BUFFERING:
            case PlaybackState.STATE_FAST_FORWARDING:
            case PlaybackState.STATE_REWINDING:
            case PlaybackState.STATE_SKIPPING_TO_NEXT:
            case PlaybackState.STATE_SKIPPING_TO_PREVIOUS:
            case PlaybackState.STATE_SKIPPING_TO_QUEUE_ITEM:
                playing = true;
                break;
            default:
                playing = false;
        }
        // Example: a session in STATE_BUFFERING gives its package name followed by " (playing)",
        // and one in STATE_STOPPED gives " (paused)".
        return controller.getPackageName() + (playing ? " (playing)" : " (paused)");
    }
}
