package dralalio.launcher;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.Notification;

import app.core.AppUsageInfo;
import app.core.AppsProvider;
import app.core.ChannelSettings;
import app.core.IconLoader;
import app.core.ManagedProfileController;
import app.core.NotificationPoster;
import app.core.PrefsStore;
import app.core.TimeFormatter;
import app.core.TypeKeys;
import app.core.UsageBreakerNotifier;
import app.core.UsageRecord;
import dralalio.launcher.ui.HomeActivity;

import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/** The usage breaker from the program's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UsageBreakerTest {

    @After
    public void forgetWorkManager() {
        ReflectionHelpers.setStaticField(androidx.work.impl.WorkManagerImpl.class, "sDelegatedInstance", null);
        ReflectionHelpers.setStaticField(androidx.work.impl.WorkManagerImpl.class, "sDefaultInstance", null);
    }

    /** The title's plural form follows the minutes it shows, not the milliseconds used. */
    @Test
    public void breakerNotificationTitleUsesTheShownMinutes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(HomeActivity.class).setup();
        UsageBreakerNotifier notifier = new UsageBreakerNotifier(app, get(NotificationPoster.class), get(AppUsageInfo.class),
                get(TimeFormatter.class), new ChannelSettings(get(app.core.EventSource3.class), get(NotificationPoster.class),
                get(app.core.AppRepository.class), get(app.core.FeatureA.class), get(kotlinx.coroutines.CoroutineScope.class), get(app.core.ConfigStore2.class)), get(ManagedProfileController.class), get(AppsProvider.class),
                get(PrefsStore.class), get(IconLoader.class));
        Notification notification = (Notification) kotlinx.coroutines.BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, completion) -> notifier.buildNotification(new UsageRecord(app.getPackageName(), 61_000L), false, completion));
        assertEquals("1 minute in this app", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(app.getString(R.string.usage_breaker_notification_text_specific_app, app.getPackageManager().getApplicationLabel(app.getApplicationInfo())),
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    private static <T> T get(Class<T> type) {
        return (T) GlobalContext.INSTANCE.get().get(TypeKeys.of(type), null, null);
    }
}
