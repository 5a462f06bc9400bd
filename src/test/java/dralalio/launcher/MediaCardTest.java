/*
 * Tests that a playing media session reaches the home screen as a media card and that the card's
 * controls act on that session. startPlayer builds a session and its controller, gives the
 * controller a playing state and the title "song", and registers it with the shadow
 * MediaSessionManager. It then creates a NotificationListener, seeds it with a MediaStyle
 * notification tied to the same session token, and connects it by hand. The first test starts the
 * player after the home screen is up and works the card's buttons. The second starts it before, to
 * check the card is present from the first layout. Both run under Robolectric's native graphics
 * mode.
 */
package dralalio.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Looper;
import android.service.notification.StatusBarNotification;

import app.core.MediaViewHolder;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNotificationListenerService;

/** The home screen's media card, from the program's start. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class MediaCardTest {

    @Test
    public void anActiveMediaSessionShowsTheMediaCardWhoseButtonsControlThePlayer() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MediaController controller = startPlayer();
        shadowOf(Looper.getMainLooper()).idle();

        // The card is expected at adapter position 0 of the onboarding list; if another holder
        // sits there, the cast throws and the test fails.
        MediaViewHolder card = (MediaViewHolder) home.getOnboardingState().recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("song", card.titleView.getText().toString());
        // The controller's state is playing, so the play button must send pause; the shadow
        // transport controls record the last action sent.
        card.playButton.performClick();
        assertEquals(PlaybackState.ACTION_PAUSE, shadowOf(controller.getTransportControls()).getLastPerformedAction());
        // the player pauses: the button now plays
        shadowOf(controller).executeOnPlaybackStateChanged(new PlaybackState.Builder().setState(PlaybackState.STATE_PAUSED, 0, 0f).build());
        shadowOf(Looper.getMainLooper()).idle();
        card.playButton.performClick();
        assertEquals(PlaybackState.ACTION_PLAY, shadowOf(controller.getTransportControls()).getLastPerformedAction());
        // The skip button is looked up by id inside the card's own item view, not across the whole
        // screen.
        card.itemView.findViewById(R.id.action_skip_next).performClick();
        assertEquals(PlaybackState.ACTION_SKIP_TO_NEXT, shadowOf(controller.getTransportControls()).getLastPerformedAction());
        // its notification has nothing to open: a tap on the card opens the player's own screen
        Application app = RuntimeEnvironment.getApplication();
        // The session activity is set only after the card is drawn, so the assertion shows that
        // the tap uses the session's activity as it stands at tap time.
        shadowOf(controller).setSessionActivity(PendingIntent.getActivity(app, 0, new Intent("org.example.PLAYER"), PendingIntent.FLAG_IMMUTABLE));
        card.itemView.performClick();
        // The started intent's action matches the session activity's intent, proving the card
        // opened the player's screen.
        assertEquals("org.example.PLAYER", shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void aSessionPlayingBeforeTheHomeScreenOpensShowsItsCardFromTheStart() {
        // The player is started before the activity exists, the reverse of the first test's order.
        startPlayer();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // under the tip cards raised at the start
        assertTrue(home.getOnboardingState().listDiffer.items.stream().anyMatch(item -> item instanceof app.core.MediaControlsItem));
    }

    /** A player app's session, playing, with its media notification posted and the notification listener connected. */
    private static MediaController startPlayer() {
        Application app = RuntimeEnvironment.getApplication();
        // The session's token links the controller below and the media notification, which is how
        // the two are tied to one player.
        MediaSession player = new MediaSession(app, "player");
        MediaController controller = new MediaController(app, player.getSessionToken());
        shadowOf(controller).setPlaybackState(new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0, 1f).build());
        shadowOf(controller).setMetadata(new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "song").build());
        // Registering the controller with the shadow MediaSessionManager makes it appear among the
        // active sessions the system reports.
        shadowOf(app.getSystemService(MediaSessionManager.class)).addController(controller);
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        // MediaStyle with setMediaSession attaches the session token to the notification; the
        // "media" channel id is passed as given.
        Notification playing = new Notification.Builder(app, "media").setSmallIcon(android.R.drawable.ic_media_play)
                .setStyle(new Notification.MediaStyle().setMediaSession(player.getSessionToken())).build();
        ((ShadowNotificationListenerService) Shadow.extract(listener)).addActiveNotification(new StatusBarNotification(app.getPackageName(),
                app.getPackageName(), 1, null, android.os.Process.myUid(), 0, playing, android.os.Process.myUserHandle(), null, System.currentTimeMillis()));
        // The listener is not bound by any system here, so its connect callback is called directly
        // after the active notification is seeded.
        listener.onListenerConnected();
        return controller;
    }
}
