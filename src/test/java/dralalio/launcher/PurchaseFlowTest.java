/*
 * Checks the pro purchase flow and the onboarding tips against the running launcher under
 * Robolectric, reading state through the Koin container via get. The first test launches the
 * built-in pro item, follows the recorded intent into PurchaseProActivity, and checks that with no
 * offers the screen stays locked. The second points the purchase verifier at a local HTTP server
 * that always answers 503, hands billing a purchase, and advances the main looper until
 * verification fails. The third seeds the remote bundle flags, opens the bundle tip, and checks
 * which tips appear and that answering one saves its flag.
 */
package dralalio.launcher;

import static dralalio.launcher.LauncherStartTest.tip;
import static dralalio.launcher.LauncherStartTest.tipKinds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.core.AppStore;
import app.core.BadgeStore;
import app.core.BillingRepository;
import app.core.ItemRepository;
import app.core.LayoutRepository;
import app.core.LockedPurchaseView;
import app.core.NoticeKind;
import app.core.OnboardingManager;
import app.core.PackedId;
import app.core.PurchaseLockState;
import app.core.PurchaseVerifier;
import app.core.ScreenPresenter;
import app.core.TypeKeys;
import app.core.VerificationResult;
import dralalio.launcher.purchase.ui.PurchaseProActivity;
import dralalio.launcher.ui.HomeActivity;

import com.android.billingclient.api.Purchase;
import com.android.vending.billing.BillingStandIn;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pro purchase flow (J23), opened from the home screen with billing answering unpaid; the onboarding tips (J26). */
@RunWith(RobolectricTestRunner.class)
public class PurchaseFlowTest {

    private static <T> T get(Class<T> type) {
        return GlobalContext.INSTANCE.get().get(TypeKeys.of(type), null, null);
    }

    private static boolean proEnabled() {
        // The object bound as BadgeStore is cast to LayoutRepository, and its enabled state is
        // what the tests expect to stay off.
        return ((LayoutRepository) get(BadgeStore.class)).getState().enabled;
    }

    @Test
    public void theProActionOpensThePurchaseScreenWhichListsNoOffersAndStaysLocked() {
        // The home activity provides the fab that is passed as the anchor view when the item is
        // launched.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // the built-in pro action (kind-6 key, action 20), started as a tapped row starts its item
        get(ItemRepository.class).findItem(new PackedId(20, 6), false).launch(get(ScreenPresenter.class), home.fab, null);
        // Robolectric records the started activity instead of running it, so the test builds
        // PurchaseProActivity itself from the recorded intent.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PurchaseProActivity.class.getName(), started.getComponent().getClassName());
        // A default of -1 makes a missing source extra fail the check.
        assertEquals(2, started.getIntExtra("source", -1));
        PurchaseProActivity purchase = Robolectric.buildActivity(PurchaseProActivity.class, started).setup().get();
        // Idling lets the offers request and its callbacks finish before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        // the store's stand-in sells nothing: no offers are published
        assertTrue(purchase.offersLoad.isCompleted());
        assertNull(purchase.purchaseController.getPurchaseOffers());
        // unpaid, the flow shows the locked view in place of the waiting view, and pro stays off
        assertEquals(PurchaseLockState.LOCKED, purchase.lockState);
        assertTrue(purchase.lockController instanceof LockedPurchaseView);
        assertEquals(View.GONE, purchase.lockView.getVisibility());
        assertFalse(proEnabled());
    }

    @Test
    public void aVerificationServerThatIsDownIsTriedFourTimesAndProStaysOff() throws Exception {
        Robolectric.buildActivity(HomeActivity.class).setup();
        // a licence server that is down: each request answers 503, which is not a final refusal
        AtomicInteger requests = new AtomicInteger();
        // Port 0 lets the system pick a free port, which is read back from getAddress to build the
        // verifier URL. A backlog of 0 takes the default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            // A response length of -1 means no body is sent, and closing the exchange ends the
            // request.
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        server.start();
        try {
            // The verifier URL is read from the default shared preferences under SERVER_KEY. It is
            // committed before the purchase is given, so the first attempt already goes to the
            // local server.
            android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString(PurchaseVerifier.SERVER_KEY, "http://127.0.0.1:" + server.getAddress().getPort() + "/purchases/verify").commit();
            BillingRepository billing = get(BillingRepository.class);
            ((BillingStandIn) billing.getBillingClient()).givePurchase(new Purchase(
                    "{\"orderId\":\"order-2\",\"packageName\":\"dralalio.launcher\",\"productId\":\"x.iap.pro.lifetime\",\"purchaseTime\":1,\"purchaseState\":0,\"purchaseToken\":\"token-2\",\"acknowledged\":false}", "signature"));
            // Advances the main looper one second at a time and sleeps briefly for the server
            // thread, until the verifier reaches Failure or 60 s of wall-clock time pass. On
            // timeout, the cast below fails.
            long end = System.currentTimeMillis() + 60_000;
            while (!(billing.getVerifier().state instanceof VerificationResult.Failure) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                Thread.sleep(20);
            }
            // not a final refusal: all four attempts are made, then the failure stands
            assertFalse(((VerificationResult.Failure) billing.getVerifier().state).getError().isFatal);
            assertEquals(4, requests.get());
            assertFalse(proEnabled());
        } finally {
            // A delay of 0 frees the port at once, and the finally block runs even when an
            // assertion failed.
            server.stop(0);
        }
    }

    @Test
    public void theBundleOpensOnlyTheTipsItMayNameAndAnAnsweredTipIsStored() {
        // the remote settings bundle the familiarize and settings tips, and the pro promotion, which a bundle may not name
        get(AppStore.class).values.edit().putLong("onboarding_bundle_flags", 0x100L | 0x200L | 0x4L).commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        tip(home, NoticeKind.ONBOARDING_BUNDLE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        java.util.List<NoticeKind> shown = tipKinds(home);
        assertTrue(shown.containsAll(java.util.Arrays.asList(NoticeKind.FAMILIARIZE_ONBOARDING, NoticeKind.SETTINGS_ONBOARDING)));
        // The pro promotion is among the seeded flags but must be filtered out, and the hide-apps
        // tip must not appear either.
        assertFalse(shown.contains(NoticeKind.PRO_PROMOTION) || shown.contains(NoticeKind.HIDE_APPS_ONBOARDING));
        // the familiarize tip's answer marks it shown, in the saved flags too
        tip(home, NoticeKind.FAMILIARIZE_ONBOARDING).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tipKinds(home).contains(NoticeKind.FAMILIARIZE_ONBOARDING));
        // The saved flags are read back from preferences. Masking with 0x100 checks only the
        // familiarize bit, and the manager's shownFlags must equal the whole saved value.
        long saved = get(android.content.SharedPreferences.class).getLong("dralalio.launcher.key.ONBOARDING_FLAGS", 0L);
        assertEquals(0x100L, saved & 0x100L);
        assertEquals(saved, get(OnboardingManager.class).shownFlags);
    }
}
