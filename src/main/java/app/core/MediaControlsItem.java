/*
 * Shows one active media session as a swipeable list item, three spans wide, with play/pause, skip
 * and open controls. The constructor reads the session controller's metadata and playback state,
 * registers a controller callback and observes the theme palette. Playback and palette changes
 * find this item's position and ask the adapter to rebind it. `bind` sets the play/pause icon and,
 * when artwork or text differ, starts an artwork-loading coroutine, cancelling the holder's
 * earlier job. A long press opens a preferences sheet; `connectSession` either dismisses the
 * notification or stops playback and adds the package to the tracker's blocked set.
 */
package app.core;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;

import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.theming.ColorPalette;
import dralalio.launcher.theming.ThemeManager;

import java.util.LinkedHashSet;
import java.util.Set;

public final class MediaControlsItem extends ActionView implements ComparableMeasure, BitmapUtils, androidx.lifecycle.Observer {
    public static final Companion Companion = new Companion();
    /**
     * Metadata keys that can carry an artwork URI, with the album art key first.
     */
    public static final String[] ARTWORK_URI_KEYS = {"android.media.metadata.ALBUM_ART_URI", "android.media.metadata.ART_URI", "android.media.metadata.DISPLAY_ICON_URI"};
    /**
     * `bind` compares this with the bitmap already on the holder's artwork view to decide whether
     * a new load is needed.
     */
    public Bitmap artwork;
    public final MediaController.TransportControls transportControls;
    public final AnalyticsTracker analyticsTracker;
    public final ActionRouter actions;
    public final OnboardingState playbackModel;
    public final int viewType = 6;
    public final boolean canSwipe = true;
    public final int spanSize = 3;
    /**
     * Cleared to null on every palette change before the item is rebound.
     */
    public ColorPalette currentPalette;
    public MediaDescription mediaDescription;
    public final ControllerCallback controllerCallback;
    public final SpringConfig pressAnimator;
    public final SpringConfig releaseAnimator;
    public kotlinx.coroutines.Job imageLoadJob;
    /**
     * Null counts as "unknown", so `updatePlaybackState` treats any first reported state as a
     * change.
     */
    public Boolean isPlaying;
    /**
     * Elapsed-realtime timestamps of the last skip in each direction; `bind` compares them to tell
     * whether the most recent skip went backwards.
     */
    public long lastSkipNextTime;
    public long lastSkipPreviousTime;
    /**
     * `bind` checks this against a 300 ms window.
     */
    public long lastUpdateTime;
    public final ElapsedClock skipTracker;
    public final ActiveMediaSession mediaState;
    public final MediaController mediaController;
    public final int flags;
    /**
     * Taken from the session's notification; it handles opening content on tap and dismissal.
     */
    public SuspendOwnerState ownerState;
    public final OnboardingState host;
    public final Context context;
    public final Emitter notifications;
    public final ThemeManager settings;
    public final Context2 scope;

    /**
     * Fields are assigned before `updatePlaybackState` runs, and that call passes false, so no
     * adapter refresh is requested while the item is still being built. The controller callback is
     * registered only after the initial state has been read.
     */
    public MediaControlsItem(ActiveMediaSession mediaState, OnboardingState key, OnboardingState onboardingState, Context context, Emitter emitter, ThemeManager eventSink, Context2 context2, ActionRouter actions, AnalyticsTracker analyticsTracker, ElapsedClock skipTracker) {
        super(45);
        this.mediaState = mediaState;
        this.playbackModel = key;
        this.host = onboardingState;
        this.context = context;
        this.notifications = emitter;
        this.settings = eventSink;
        this.scope = context2;
        this.actions = actions;
        this.analyticsTracker = analyticsTracker;
        this.skipTracker = skipTracker;
        MediaController mediaController = mediaState.controller;
        this.mediaController = mediaController;
        this.flags = mediaState.sequence;
        MediaController.TransportControls transportControls = mediaController.getTransportControls();
        this.transportControls = transportControls;
        this.ownerState = mediaState.notification;
        MediaMetadata metadata = mediaController.getMetadata();
        this.mediaDescription = metadata != null ? metadata.getDescription() : null;
        // The press spring is stiffer and less damped (400, 0.6) than the release spring (200,
        // 0.75), so the play button rebounds with more overshoot than the row slides back.
        SpringConfig springConfig = new SpringConfig(1.0f);
        springConfig.setDampingRatio(0.6f);
        springConfig.setStiffness(400.0f);
        this.pressAnimator = springConfig;
        SpringConfig springConfig2 = new SpringConfig(0.0f);
        springConfig2.setDampingRatio(0.75f);
        springConfig2.setStiffness(200.0f);
        this.releaseAnimator = springConfig2;
        this.controllerCallback = new ControllerCallback(this);
        // Starts as true, so a session that reports no playback state shows the pause icon. A
        // session already playing (state 3) also causes no change.
        this.isPlaying = true;
        PlaybackState playbackState = mediaController.getPlaybackState();
        if (playbackState != null) {
            updatePlaybackState(playbackState, false);
        }
        mediaController.registerCallback(this.controllerCallback);
        ((ThemeManager) eventSink).getPaletteState().observeForever(this);
    }

    public int getDefaultType() {
        return 0;
    }

    public int getViewType() {
        return this.viewType;
    }

    public boolean isSwipeable() {
        return this.canSwipe;
    }

    @Override
    public int getSpanSize() {
        return this.spanSize;
    }

    /**
     * With `z` true, a range change of one item carrying payload 2 is posted, which allows a
     * partial rebind. With `z` false, a plain item change is posted.
     */
    public final void refreshItem(boolean z) {
        int position;
        OnboardingState key = this.playbackModel;
        // Nothing happens if this item is no longer in the list.
        if ((position = key.listDiffer.items.indexOf(this)) >= 0) {
            AdapterBridge adapter = key.adapterBridge;
            if (z) {
                adapter.notifyItemRangeChanged(position, 1, 2);
            } else {
                adapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * State 6 is buffering and is ignored, so buffering keeps the previous icon. Only state 3
     * (playing) counts as playing; paused, stopped, error and other states count as not playing.
     * Example: `isPlaying` true and state 2 gives false, and with `z` true the row is refreshed
     * with a payload.
     */
    public final void updatePlaybackState(PlaybackState playbackState, boolean z) {
        if (playbackState.getState() != 6) {
            boolean z2 = playbackState.getState() == 3;
            Boolean bool = this.isPlaying;
            if (bool == null || !bool.equals(Boolean.valueOf(z2))) {
                this.isPlaying = Boolean.valueOf(z2);
                if (z) {
                    refreshItem(true);
                }
            }
        }
    }

    @Override
    public boolean onLongClick(CoroutineScopeHolder viewHolder, ItemRecord itemState, View view) {
        PrefsHost actionContext = (PrefsHost) this.actions.resolve(this.host);
        PrefsScreenBuilder prefsScreenBuilder = new PrefsScreenBuilder(false, actionContext);
        DialogPopup.showSheet((AppRepository) actionContext.dispatcher, prefsScreenBuilder);
        return true;
    }

    /**
     * `z` true means "next" unless the layout is reversed. The skip command is sent first, then
     * the row gets a sideways kick and springs back to translation 0.
     */
    public final void skipTrack(View view, boolean z) {
        // The swipe direction is mirrored when the layout is reversed
        boolean z2 = z ^ ScrollDirection.reversed;
        ElapsedClock clock = this.skipTracker;
        if (z2) {
            this.transportControls.skipToNext();
            ((SystemElapsedClock) clock).getClass();
            this.lastSkipNextTime = SystemClock.elapsedRealtime();
        } else {
            this.transportControls.skipToPrevious();
            ((SystemElapsedClock) clock).getClass();
            this.lastSkipPreviousTime = SystemClock.elapsedRealtime();
        }
        // Example: a minimum fling velocity of 50 px/s gives -250 here. A next-skip then starts at
        // +250 px/s and a previous-skip at -250 px/s, both settling at 0.
        float scaledMinimumFlingVelocity = (-ViewConfiguration.get(view.getContext()).getScaledMinimumFlingVelocity()) * 5.0f;
        PositionSpring positionSpring = new PositionSpring(view, PositionSpring.TRANSLATION_X);
        positionSpring.spring = this.releaseAnimator;
        positionSpring.startVelocity = z2 ? -scaledMinimumFlingVelocity : scaledMinimumFlingVelocity;
        positionSpring.animateToFinalPosition(0.0f);
    }

    /**
     * Each branch, including the early breaks after a successful send, ends at the analytics call
     * below.
     */
    @Override
    public void onClick(CoroutineScopeHolder viewHolder, ItemRecord itemState, View view) {
        float scaledMinimumFlingVelocity;
        switch (view.getId()) {
            case R.id.action_play:
                // `isPlaying` is not changed here; the icon only flips when a new playback state
                // reaches `updatePlaybackState`.
                if (Objects2.areEqual(this.isPlaying, Boolean.TRUE)) {
                    this.transportControls.pause();
                } else {
                    this.transportControls.play();
                }
                // A small negative velocity (0.05 × minimum fling, e.g. -2.5 for 50) shrinks the
                // button briefly before both scale springs return it to 1.
                scaledMinimumFlingVelocity = (-ViewConfiguration.get(view.getContext()).getScaledMinimumFlingVelocity()) * 0.05f;
                PositionSpring positionSpring = new PositionSpring(view, PositionSpring.SCALE_X);
                SpringConfig springConfig = this.pressAnimator;
                positionSpring.spring = springConfig;
                positionSpring.startVelocity = scaledMinimumFlingVelocity;
                positionSpring.animateToFinalPosition(1.0f);
                PositionSpring positionSpring2 = new PositionSpring(view, PositionSpring.SCALE_Y);
                positionSpring2.spring = springConfig;
                positionSpring2.startVelocity = scaledMinimumFlingVelocity;
                positionSpring2.animateToFinalPosition(1.0f);
                break;
            case R.id.action_skip_next:
                // The whole row view is passed, not the tapped button, so the entire item slides.
                skipTrack(itemState.itemView, true);
                break;
            case R.id.action_skip_previous:
                skipTrack(itemState.itemView, false);
                break;
            default:
                // The notification's own content action gets the first chance. The session
                // activity is tried next, and the package's launcher activity is used last.
                if (!this.ownerState.openContent((IconCache2) this.notifications, view)) {
                    MediaController mediaController = this.mediaController;
                    PendingIntent sessionActivity = mediaController.getSessionActivity();
                    Context context = this.context;
                    if (sessionActivity != null) {
                        // The options come from either basic activity options or a scale-up from
                        // the view, depending on the feature flag.
                        Bundle makeScaleUpOptions = FeatureFlags.useModernActivityOptions ? IntentLauncher.toBundle(LaunchOptions.configure(ApiCompat2.makeBasicActivityOptions())) : ScaleUpOptions.makeScaleUpOptions(context, view);
                        if (FeatureFlags.sendWithOptions) {
                            try {
                                ApiCompat2.sendPendingIntent(sessionActivity, context, null, makeScaleUpOptions);
                                // This `break` leaves the switch on success. A `CanceledException`
                                // falls through to the launcher intent below, as does a null
                                // session activity.
                                break;
                            } catch (PendingIntent.CanceledException e) {
                                // Fall back to launching the app directly
                            }
                        } else {
                            try {
                                sessionActivity.send();
                                break;
                            } catch (PendingIntent.CanceledException e) {
                                // Fall back to launching the app directly
                            }
                        }
                    }
                    // The intent is restricted to the session's package, so only that app's
                    // launcher activity can match.
                    Intent intent = new Intent("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER").setPackage(mediaController.getPackageName());
                    int measuredWidth = view.getMeasuredWidth();
                    int measuredHeight = view.getMeasuredHeight();
                    // The scale-up starts from a centred square whose side is the smaller
                    // dimension. Example: 300×200 gives offset (50, 0) and size 200×200; 200×300
                    // gives (0, 50) and 200×200.
                    IntentLauncher.launchIntent(IntentLauncher.launcherKey, context, intent,
                            IntentLauncher.toBundle(measuredWidth >= measuredHeight
                                    ? ActivityOptions.makeScaleUpAnimation(view, (measuredWidth - measuredHeight) / 2, 0, measuredHeight, measuredHeight)
                                    : ActivityOptions.makeScaleUpAnimation(view, 0, (measuredHeight - measuredWidth) / 2, measuredWidth, measuredWidth)), 8);
                }
                break;
        }
        AnalyticsEvents.track(this.analyticsTracker, "interact_media_hsi");
    }

    @Override
    public void bind(ItemRecord holder) {
        if (!(holder instanceof MediaViewHolder)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        Bitmap bitmap = this.artwork;
        MediaDescription mediaDescription = this.mediaDescription;
        CharSequence title = mediaDescription == null ? null : mediaDescription.getTitle();
        String titleText = title == null ? null : title.toString();
        if (titleText == null) {
            titleText = "";
        }
        MediaDescription mediaDescription2 = this.mediaDescription;
        CharSequence subtitle = mediaDescription2 != null ? mediaDescription2.getSubtitle() : null;
        String subtitleText = subtitle == null ? null : subtitle.toString();
        if (subtitleText == null) {
            subtitleText = "";
        }
        MediaViewHolder mediaHolder = (MediaViewHolder) holder;
        android.graphics.drawable.Drawable icon = Objects2.areEqual(this.isPlaying, Boolean.TRUE) ? mediaHolder.pauseIcon : mediaHolder.playIcon;
        // The icon is set before the early return, so a payload rebind after a play/pause change
        // updates the button even when artwork and text are unchanged.
        mediaHolder.playButton.setImageDrawable(icon);
        // Nothing is reloaded when the same non-null bitmap and the same texts are already shown.
        // A null artwork always starts a load.
        if (bitmap != null
                && Objects2.areEqual(((BitmapDrawableImpl) mediaHolder.artworkView.getDrawable()).bitmap, bitmap)
                && Objects2.areEqual(mediaHolder.titleView.getText(), titleText)
                && Objects2.areEqual(mediaHolder.subtitleView.getText(), subtitleText)) {
            return;
        }
        ((SystemElapsedClock) this.skipTracker).getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // `z2` is the negation of `isRecent` for `lastUpdateTime` over 300 ms. `z3` needs a
        // previous-skip within 5000 ms that is later than the last next-skip. Example: previous at
        // 10000, next at 8000, now 12000 gives true.
        boolean z2 = !ScrollDirection.isRecent(this.lastUpdateTime, 300L, elapsedRealtime);
        boolean z3 = ScrollDirection.isRecent(this.lastSkipPreviousTime, 5000L, elapsedRealtime) && this.lastSkipPreviousTime > this.lastSkipNextTime;
        LoadArtworkBlock loadTask = new LoadArtworkBlock(holder, titleText, subtitleText, z2, this, z3, bitmap, null);
        // The new job is launched before the holder's old job is cancelled and replaced, so each
        // holder keeps a reference to a single job.
        kotlinx.coroutines.Job imageJob = CoroutineBuilders.launch(this.scope, null, loadTask, 3);
        kotlinx.coroutines.Job cacheSession = mediaHolder.loadJob;
        if (cacheSession != null) {
            cacheSession.cancel(null);
        }
        mediaHolder.loadJob = imageJob;
    }

    /**
     * For a dismissible notification, only the dismissal result is returned. Otherwise playback is
     * stopped before the listener is looked up, so a null listener returns false with playback
     * already stopped.
     */
    public boolean connectSession(int i) {
        SuspendOwnerState suspendOwnerState = this.ownerState;
        boolean z = suspendOwnerState.dismissible;
        Emitter emitter = this.notifications;
        // A dismissible media notification is dismissed instead; playback is not stopped and the
        // package is not blocked on that path.
        if (z) {
            return suspendOwnerState.tryDismiss((IconCache2) emitter);
        }
        this.transportControls.stop();
        ((SettingsRepository) emitter).getClass();
        NotificationListener listener = NotificationProvider.getInstance();
        if (listener == null) {
            CoroutineBuilders.reportError(new IllegalStateException("Listener is null"));
            return false;
        }
        MediaSessionTracker mediaSessionTracker = listener.mediaTracker;
        if (mediaSessionTracker == null) {
            mediaSessionTracker = null;
        }
        Set<String> set = (Set<String>) mediaSessionTracker.blockedPackages;
        MediaController controller = this.mediaController;
        String packageName = controller.getPackageName();
        // New sets are built and assigned instead of mutating the current ones. Each is sized by
        // `mapCapacity` for one extra element and keeps insertion order, and adding an existing
        // package or controller leaves its contents unchanged.
        LinkedHashSet<String> blocked = new LinkedHashSet<>(kotlin.collections.MapsKt.mapCapacity(set.size() + 1));
        blocked.addAll(set);
        blocked.add(packageName);
        mediaSessionTracker.blockedPackages = blocked;
        Set<MediaController> pending = (Set<MediaController>) mediaSessionTracker.pendingUnblock;
        LinkedHashSet<MediaController> pendingControllers = new LinkedHashSet<>(kotlin.collections.MapsKt.mapCapacity(pending.size() + 1));
        pendingControllers.addAll(pending);
        pendingControllers.add(controller);
        mediaSessionTracker.pendingUnblock = pendingControllers;
        // The tracker receives a playback callback on this controller, and its session list is
        // then recomputed from its current controllers.
        controller.registerCallback(new SessionPlaybackCallback(mediaSessionTracker, controller));
        mediaSessionTracker.updateSessions(mediaSessionTracker.controllers);
        return true;
    }

    @Override
    public int compareWith(ComparableMeasure independent) {
        return DelayHelper.compare(this, independent);
    }

    @Override
    public int compareTo(Object o) {
        return DelayHelper.compare(this, (ComparableMeasure) o);
    }

    @Override
    public void onChanged(Object obj) {
        // The new palette value is not stored; the cached palette is cleared and a full,
        // payload-free rebind is requested.
        ColorPalette value = (ColorPalette) obj;
        this.currentPalette = null;
        refreshItem(false);
    }

    @Override
    public String toString() {
        return "Mhsi()";
    }
}
