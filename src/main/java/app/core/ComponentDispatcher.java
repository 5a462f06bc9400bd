/*
 * Implements several callback interfaces in one class. The kind chosen at construction selects
 * what each method does. Most methods switch on kind: release acts on a releasable or a player,
 * provide returns a component built from the holder, get produces a random string or a token, and
 * mapStatus turns a result into an integer. kind is final, so an instance keeps the same behavior
 * for its whole life.
 */
package app.core;

import android.util.Base64;

import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoTimeoutException;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public final class ComponentDispatcher
        implements Factory, Supplier2, Releaser,
        Provider, Getter, ErrorSink, EventCallback, StatusMapper {
    public final int kind;

    public ComponentDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public Result create(Object arg) {
        // Every kind takes the single default branch. Because of the cast, an argument that is not
        // a Request throws ClassCastException first.
        Request request = (Request) arg;
        switch (kind) {
            default:
                return ArgChecks.requireNonNull(null);
        }
    }

    @Override
    public void release(Object obj) {
        switch (kind) {
            // getClass has no effect of its own here. It only throws on a null argument or a wrong
            // type.
            case 0:
                ((Releasable) obj).getClass();
                break;
            case 1:
                ((Releasable) obj).getClass();
                break;
            // Instead of releasing the player, this kind reports a timeout, wrapped in an
            // ExoPlaybackException, as a player error.
            case 12:
                Player player = (Player) obj;
                ExoTimeoutException timeoutException =
                        new ExoTimeoutException("Player release timed out.");
                player.reportError(
                        new ExoPlaybackException(
                                2, 1003, timeoutException));
                break;
            // Stops the player rather than reporting an error.
            case 13:
                ((Player) obj).stop();
                break;
            default:
                ((Player) obj).getClass();
                break;
        }
    }

    @Override
    public Object apply(Object arg) {
        // Every kind wraps the source in a new Wrapper.
        Source source = (Source) arg;
        switch (kind) {
            default:
                return new Wrapper(source);
        }
    }

    @Override
    public Object provide(DispatcherHolder2 holder) {
        DispatcherHolder2 h = holder;
        switch (kind) {
            // Takes every ComponentEntry in the holder and pairs it with the single shared
            // registry.
            case 3:
                Set c = h.getAll(ComponentEntry.class);
                // Lazily creates the shared registry with double-checked locking.
                ComponentRegistry registry = ComponentRegistry.instance;
                if (registry == null) {
                    synchronized (ComponentRegistry.class) {
                        // Reading the field again under the lock keeps two threads that both saw
                        // null from each creating a registry.
                        registry = ComponentRegistry.instance;
                        if (registry == null) {
                            registry = new ComponentRegistry(0);
                            ComponentRegistry.instance = registry;
                        }
                    }
                }
                return new ComponentSetKey(c, registry);
            case 6:
                // Kinds 6 to 8 each return a different executor held by ExecutorsRegistrar, cast
                // to ScheduledExecutorService.
                return (ScheduledExecutorService) ExecutorsRegistrar.LEuae6iWBhj.get();
            case 7:
                return (ScheduledExecutorService) ExecutorsRegistrar.N8k7dpX488.get();
            case 8:
                return (ScheduledExecutorService) ExecutorsRegistrar.TTZwpKVG3b6ULu.get();
            case 9:
                return DefaultDispatcher.INSTANCE;
            case 22:
                return FirebaseInstallationsRegistrar.LEuae6iWBhj(h);
            case 26:
                return FirebaseSessionsRegistrar.rr5T8qpvX2xUiz9(h);
            case 27:
                return FirebaseSessionsRegistrar.emgavNxJvmrYAr(h);
            case 28:
                return FirebaseSessionsRegistrar.hsrlNDBqKJ8FzQZoOMM(h);
            // Catches every kind not listed above, including unexpected values, so provide never
            // fails on the kind alone.
            default:
                return FirebaseSessionsRegistrar.N8k7dpX488(h);
        }
    }

    /**
     * Errors passed here are ignored for every kind.
     */
    @Override
    public void onError(Exception e) {
    }

    @Override
    public Object get() {
        switch (kind) {
            case 2:
                // Twelve random bytes encode to 16 Base64 characters, since each 3 bytes become 4
                // characters.
                byte[] bytes = new byte[12];
                RandomHolder.random.nextBytes(bytes);
                return Base64.encodeToString(
                        bytes,
                        10);
            default:
                return new Token();
        }
    }

    @Override
    public Object mapStatus(Result result) {
        switch (kind) {
            // Kind 15 maps every result to 403; every other kind maps to -1, whatever the result.
            case 15:
                return Integer.valueOf(403);
            default:
                return Integer.valueOf(-1);
        }
    }
}
