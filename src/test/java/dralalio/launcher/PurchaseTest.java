package dralalio.launcher;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.core.BadgeStore;
import app.core.ClockStore;
import app.core.LayoutRepository;
import app.core.NotificationChannelManager;
import app.core.TypeKeys;
import dralalio.launcher.purchase.ui.PurchaseProActivity;
import dralalio.launcher.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pro purchase screen, with the store's billing stand-in answering unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    private static Object get(Class<?> type) {
        return GlobalContext.INSTANCE.get().get(TypeKeys.of(type), null, null);
    }

    @Test
    public void theProEntryLoadsTheStoreOffersAndProStaysOff() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        ((NotificationChannelManager) get(ClockStore.class)).getPurchaseData(0, false).onClick.perform(RuntimeEnvironment.getApplication(), null);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PurchaseProActivity activity = Robolectric.buildActivity(PurchaseProActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the store sells nothing here: the load ends with no offers, and nothing turns pro on
        assertTrue(activity.offersLoad.isCompleted());
        assertNull(activity.purchaseController.getPurchaseOffers());
        assertFalse(((LayoutRepository) get(BadgeStore.class)).getState().enabled);
    }
}
