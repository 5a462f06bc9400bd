/*
 * submit scans the entitlements until the first that isPro and returns early when the result
 * equals the current state. Only a real change replaces state and notifies listeners. Listeners
 * come from the inherited list and are walked from last to first. Only those that are
 * ResultListeners receive the new AccessState.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The Pro entitlement store. It keeps whether the user's entitlements, as last submitted by the
 * purchase backend, unlock Pro, and tells its listeners when that changes. Pro stays locked until
 * an entitlement that grants it is submitted.
 */
public class LayoutRepository extends BadgeStoreImpl implements CollectionConsumer {
    /** The Pro state at one moment; enabled means Pro is unlocked. */
    public static final class State {
        public final boolean enabled;

        public State(boolean enabled) {
            this.enabled = enabled;
        }
    }

    public final LayoutBounds bounds;
    public final AppStore remoteConfig;
    State state = new State(false);

    public LayoutRepository(LayoutBounds bounds, AppStore remoteConfig) {
        this.bounds = bounds;
        this.remoteConfig = remoteConfig;
    }

    public State getState() {
        return state;
    }

    /** Takes the user's current entitlements; Pro is unlocked when one of them grants it. */
    @Override
    public void submit(Collection entitlements) {
        boolean pro = false;
        // Each element is cast to ProEntitlement. An empty collection leaves pro false, so
        // submitting no entitlements locks Pro again if it was unlocked.
        for (Object entitlement : entitlements) {
            if (((ProEntitlement) entitlement).isPro()) {
                pro = true;
                break;
            }
        }
        if (pro == state.enabled) {
            return;
        }
        state = new State(pro);
        AccessState access = new AccessState(true, pro);
        ArrayList list = listeners;
        // Walking from the end keeps the remaining indices valid if a listener removes itself
        // during onResult.
        for (int i = list.size() - 1; i >= 0; i--) {
            Object listener = list.get(i);
            if (listener instanceof ResultListener) {
                ((ResultListener) listener).onResult(access);
            }
        }
    }
}
