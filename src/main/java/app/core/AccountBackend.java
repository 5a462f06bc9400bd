/*
 * Serves account state and account actions. Each request goes to an AccountServerClient built over
 * the same preferences, and the signed-in user is held in a state flow that readers observe or
 * sample. Actions that need the server first check that it has a URL; without one they throw the
 * matching error at once, before any suspension. Signing out works without a server: it clears the
 * flow and deletes the data file on the IO dispatcher. The last two methods return the values that
 * resumed continuations carry.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.util.exception.EmailVerificationException;
import dralalio.launcher.util.exception.ServerUnreachableException;
import dralalio.launcher.util.exception.VeException;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The user's account with the launcher's backend service: the scopes its work runs in, the
 * stores and settings it reads, the context whose files directory holds the account data, and
 * the gateway its requests go out through. Account requests go to the account server that the
 * setting AccountServerClient.SERVER_KEY names; without one nobody is signed in, and changes to the
 * account fail as unreachable.
 */
public final class AccountBackend implements ActivityHandle, AccountService, MainDialogPresenter {
    /** Listeners told about the account's events (the push-token manager among them). */
    public final EventBus listeners = new EventBus();
    public final kotlinx.coroutines.CoroutineScope scope;
    public final ThemeSettings themeSettings;
    public final kotlinx.coroutines.CoroutineScope appScope;
    public final BackupSettings json;
    public final AppStore appStore;
    public final Context context;
    public final SharedPreferences preferences;
    public final NetworkGateway eventQueue;
    public final ProfileStore profileStore;
    public final AnalyticsTracker analytics;
    public final Settings2 settings;

    public AccountBackend(kotlinx.coroutines.CoroutineScope scope, ThemeSettings themeSettings,
            kotlinx.coroutines.CoroutineScope appScope, BackupSettings json, AppStore appStore, Context context,
            SharedPreferences preferences, NetworkGateway eventQueue, ProfileStore profileStore,
            AnalyticsTracker analytics, Settings2 settings) {
        this.scope = scope;
        this.themeSettings = themeSettings;
        this.appScope = appScope;
        this.json = json;
        this.appStore = appStore;
        this.context = context;
        this.preferences = preferences;
        this.eventQueue = eventQueue;
        this.profileStore = profileStore;
        this.analytics = analytics;
        this.settings = settings;
        // Built last, from the preferences passed in; listeners and user were already initialized
        // before this body ran.
        this.server = new AccountServerClient(preferences);
    }

    public final AccountServerClient server;

    /** The signed-in user, as the account server last answered; nobody without an account server. */
    public final MutableStateFlow<AccountService.User> user = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);

    @Override
    public Flow<AccountService.User> getUserUpdates() {
        return user;
    }

    @Override
    public Object getUser(Continuation<? super AccountService.User> completion) {
        // Never suspends: it returns the flow's current value, which is null while nobody is
        // signed in.
        return user.getValue();
    }

    /** Same as getUser. */
    public Object loadAsync(Continuation<? super AccountService.User> completion) {
        return getUser(completion);
    }

    // Without an account server, requests fail as unreachable; the verifier reports them.
    @Override
    public Object updateEmail(String email, boolean isVerificationNecessary, Continuation<? super kotlin.Unit> completion) {
        // unreachable throws by itself, so the throw here only tells the compiler the method ends.
        // The client receives the flow itself, not the current user.
        if (server.getUrl() == null) throw AccountBackend.<RuntimeException>unreachable();
        return server.updateEmail(user, email, isVerificationNecessary, completion);
    }

    @Override
    public Object deleteAccount(Continuation<? super kotlin.Unit> completion) {
        // Same check as updateEmail: with no URL nothing is sent and the wrapped unreachable error
        // is thrown.
        if (server.getUrl() == null) throw AccountBackend.<RuntimeException>unreachable();
        return server.deleteAccount(user, completion);
    }

    /** Without an account server no server knows the link's session, so it is refused for an unknown reason. */
    @Override
    public Object confirm(String secretToken, String sessionId, Continuation<? super kotlin.Unit> completion) {
        if (server.getUrl() == null) throw new EmailVerificationException(EmailVerificationException.Reason.UNKNOWN);
        return server.confirm(user, secretToken, sessionId, completion);
    }

    /** Signing out forgets the user and deletes the account data file. */
    @Override
    public Object signOut(boolean force, Continuation<? super kotlin.Unit> completion) {
        // The user is cleared before the file work starts, so observers see the sign-out even
        // while the deletion is still running or if it fails.
        user.setValue(null);
        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), new DataFileDeleter(this, null), completion);
    }

    /** The confirmation mail's sender, as the account server tells it; without one the verifier shows its dialog without a sender. */
    @Override
    public Object loadEmailSender(AccountService.User user, Continuation<? super String> completion) {
        // rethrow passes the exception on unwrapped, unlike updateEmail and deleteAccount, whose
        // error arrives inside a VeException.
        if (server.getUrl() == null) throw AccountBackend.<RuntimeException>rethrow(new ServerUnreachableException("No account server", null));
        return server.loadEmailSender(completion);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        // The cast to the type parameter is erased, so any Throwable, checked or not, leaves here
        // without a throws clause; the RuntimeException return type exists only so that callers
        // can write throw.
        throw (T) e;
    }

    private static <T extends Throwable> RuntimeException unreachable() throws T {
        // Callers of updateEmail and deleteAccount therefore see a VeException whose cause is the
        // unreachable error.
        throw (T) new VeException(0, new ServerUnreachableException("No account server", null));
    }

    /** Completes a resumed account call with the value it was resumed with. */
    public Object resumeWithContinuation(SuspendingContinuation4 continuation) {
        // After the failure check, the pending value is returned unchanged as the call's result.
        ResultChecker.throwOnFailure(continuation.pendingValue);
        return continuation.pendingValue;
    }

    /** Completes a resumed result wait with the value it was resumed with. */
    public Object awaitResult(Object request, ActivityContinuation continuation) {
        ResultChecker.throwOnFailure(continuation.value);
        return continuation.value;
    }
}
