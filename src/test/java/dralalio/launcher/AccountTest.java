/*
 * Drives the account flows end to end against a local AccountServer that answers on its own
 * thread. Before each test the home activity is set up and the server's url is stored under
 * SERVER_KEY, so every request of the test goes to that server. The tests start suspend calls on
 * the main dispatcher through run, then pump the main looper with await until the server's maps or
 * a dialog's texts show the expected result. get resolves objects from the global Koin context.
 * button, texts and views find views by walking a dialog's view tree.
 */
package dralalio.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import accountserver.AccountServer;
import app.core.AccountServerClient;
import app.core.AccountService;
import app.core.EmailVerifier;
import app.core.InviteAcceptor;
import app.core.InviteRepository;
import app.core.TypeKeys;
import dralalio.launcher.ui.HomeActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The account, its email and invites, through the account server's stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Created fresh before each test and stopped after, so accounts, mails and invites never carry
     * over from one test to another.
     */
    private AccountServer server;
    private SharedPreferences prefs;

    @Before
    public void start() throws Exception {
        // The home activity is set up before anything else; the get lookups below rely on the
        // global Koin context already being started.
        Robolectric.buildActivity(HomeActivity.class).setup();
        server = new AccountServer(0);
        prefs = get(SharedPreferences.class);
        // commit writes synchronously, so the url is in place before the first request reads it.
        prefs.edit().putString(AccountServerClient.SERVER_KEY, server.url()).commit();
    }

    @After
    public void stop() {
        // Stops the server after each test, so no server outlives its test.
        server.stop();
    }

    @Test
    public void anEmailIsVerifiedThroughTheServerAndAWrongLinkIsRefused() throws Exception {
        EmailVerifier verifier = get(EmailVerifier.class);
        // awaitVerification suspends until an address is verified. run starts it and idles the
        // looper, so by the next line its address dialog is showing; the Deferred is polled later
        // for the result.
        Deferred<Object> verified = run((scope, c) -> verifier.awaitVerification(c));
        // the address asked for: nobody is signed in yet
        Dialog ask = ShadowDialog.getLatestDialog();
        // The first EditText in the dialog's breadth-first view order.
        views(ask, EditText.class).get(0).setText("ann@example.org");
        button(ask, R.string.button_okay).performClick();
        // the server mailed its link; opening it confirms the address
        Uri link = Uri.parse(await(() -> server.mails.get("ann@example.org")));
        run((scope, c) -> verifier.confirmEmailLink(link.getQueryParameter("token"), link.getQueryParameter("session"), c));
        // Waits for the awaitVerification Deferred to complete, then reads the user out of the
        // VerifiedEmail it returned.
        AccountService.User user = ((app.core.VerifiedEmail) await(() -> verified.isCompleted() ? verified.getCompleted() : null)).value;
        assertEquals("ann@example.org", user.getEmail());
        // A freshly verified user is enabled and has no pro access.
        assertTrue(user.getStatus().isEnabled() && !user.getAccess().hasPro);
        // a link the server never mailed is refused, and the user is told so
        run((scope, c) -> verifier.confirmEmailLink("not-the-token", link.getQueryParameter("session"), c));
        String refused = RuntimeEnvironment.getApplication().getString(R.string.account_error_link_invalid_expired);
        // await returns only once a dialog text equals the refusal message; if none shows within
        // its deadline, the test fails.
        await(() -> texts(ShadowDialog.getLatestDialog()).contains(refused) ? refused : null);
        // deleting the account, once confirmed, removes it from the server and signs out
        run((scope, c) -> verifier.deleteAccount(c));
        button(ShadowDialog.getLatestDialog(), R.string.account_remove_email).performClick();
        // Both sides must agree: the server's accounts map is empty and the local user value, read
        // by casting the ActivityHandle binding to AccountBackend, is null.
        await(() -> server.accounts.isEmpty() && ((app.core.AccountBackend) get(app.core.ActivityHandle.class)).user.getValue() == null ? server : null);
    }

    @Test
    public void anInviteAcceptedOnANonProAccountIsRecorded() throws Exception {
        EmailVerifier verifier = get(EmailVerifier.class);
        // a signed-in account without pro: its address set on the server
        Deferred<Object> set = run((scope, c) -> verifier.submitEmail("ann@example.org", false, c));
        await(() -> set.isCompleted() ? set : null);
        // After submitEmail the server holds exactly one account, so its first key is the
        // invitee's.
        String invitee = server.accounts.keySet().iterator().next();
        // addAccount creates a second account directly on the server and returns its key, which
        // inviteLink turns into a link.
        String inviter = server.addAccount("bob@example.org");
        InviteAcceptor acceptor = get(InviteAcceptor.class);
        // invites are taken only where the remote settings allow them
        run((scope, c) -> acceptor.acceptInvite(server.inviteLink(inviter), c));
        String restricted = RuntimeEnvironment.getApplication().getString(R.string.invite_accepting_failed_restricted);
        await(() -> texts(ShadowDialog.getLatestDialog()).contains(restricted) ? restricted : null);
        // The preference is stored synchronously, so the next attempt sees it.
        prefs.edit().putBoolean("allow_accepting_invites", true).commit();
        run((scope, c) -> acceptor.acceptInvite(server.inviteLink(inviter), c));
        // loadAcceptedInvite returns null until the accepted link is stored; await polls until it
        // is present.
        assertEquals(server.inviteLink(inviter), await(() -> get(InviteRepository.class).loadAcceptedInvite()));
        // The server records exactly one invite, mapping the invitee's key to the inviter's.
        assertEquals(java.util.Collections.singletonMap(invitee, inviter), server.invites);
        // then the purchase screen opens: the invite gives no pro by itself
        assertEquals(dralalio.launcher.purchase.ui.PurchaseProActivity.class.getName(),
                await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).getComponent().getClassName());
        // The BadgeStore binding is read as a LayoutRepository; its state stays disabled after the
        // accept.
        assertTrue(!((app.core.LayoutRepository) get(app.core.BadgeStore.class)).getState().enabled);
        // a second invite for the same account is refused as one already tried
        run((scope, c) -> acceptor.acceptInvite(server.inviteLink(server.addAccount("cid@example.org")), c));
        String tried = RuntimeEnvironment.getApplication().getString(R.string.invite_accepting_failed_tried_pro);
        await(() -> texts(ShadowDialog.getLatestDialog()).contains(tried) ? tried : null);
        // The server's record still names the first inviter, so the refused attempt changed
        // nothing.
        assertEquals(inviter, server.invites.get(invitee));
    }

    @Test
    public void theAccessGateStopsAtItsHiddenLayoutAndStaysClosed() {
        // buildActivity only creates the controller; setup then runs the lifecycle up to resume.
        org.robolectric.android.controller.ActivityController<dralalio.launcher.ui.AccessDeniedActivity> gate =
                Robolectric.buildActivity(dralalio.launcher.ui.AccessDeniedActivity.class);
        try {
            // setup must throw NotFoundException; reaching the next line means it did not, and the
            // test fails.
            gate.setup();
            throw new AssertionError("the gate's layout id is hidden");
        } catch (android.content.res.Resources.NotFoundException stopped) {
            // the screen stops at its hidden layout id, before any view shows a state
        }
        // After the throw the activity instance exists, is not finishing, and its container field
        // was never assigned.
        assertTrue(!gate.get().isFinishing() && gate.get().container == null);
    }

    /**
     * Resolves from the global Koin context by the key TypeKeys.of gives for the class, with no
     * qualifier and no parameters; the context must already be started.
     */
    private static <T> T get(Class<T> type) {
        return GlobalContext.INSTANCE.get().get(TypeKeys.of(type), null, null);
    }

    @SuppressWarnings("unchecked")
    private static Deferred<Object> run(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object> block) {
        Deferred<Object> job = BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, block);
        shadowOf(Looper.getMainLooper()).idle();
        return job;
    }

    /** Runs the main looper until value answers, while the server answers on its own thread. */
    private static <T> T await(java.util.function.Supplier<T> value) throws InterruptedException {
        // The deadline is 20 seconds of wall-clock time. Each round advances the main looper 100
        // ms, which runs delayed posts, and sleeps 20 ms of real time so the server thread can
        // answer. Example: a task posted with a one-second delay runs after ten rounds.
        long end = System.currentTimeMillis() + 20_000;
        T found;
        while ((found = value.get()) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // A supplier signals "not yet" by returning null. On timeout found is still null, and this
        // assertion fails the test.
        assertTrue(found != null);
        return found;
    }

    /**
     * Matches by visible text, not by id, and returns the first TextView whose text equals the
     * resolved label; buttons are TextViews, so they match.
     */
    private static View button(Dialog dialog, int text) {
        String label = dialog.getContext().getString(text);
        for (TextView view : views(dialog, TextView.class)) {
            // contentEquals compares characters, so a styled text still matches the plain label.
            if (label.contentEquals(view.getText())) return view;
        }
        throw new AssertionError("no button " + label);
    }

    /**
     * Collects every TextView's text in the order views walks the tree; EditTexts are TextViews,
     * so typed input is included.
     */
    private static List<String> texts(Dialog dialog) {
        List<String> texts = new ArrayList<>();
        for (TextView view : views(dialog, TextView.class)) texts.add(view.getText().toString());
        return texts;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> List<T> views(Dialog dialog, Class<T> type) {
        List<T> found = new ArrayList<>();
        java.util.ArrayDeque<View> queue = new java.util.ArrayDeque<>();
        queue.add(dialog.getWindow().getDecorView());
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (type.isInstance(view)) found.add((T) view);
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) queue.add(((ViewGroup) view).getChildAt(i));
            }
        }
        return found;
    }
}
