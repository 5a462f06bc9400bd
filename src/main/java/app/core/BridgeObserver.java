/*
 * Passes a live-data change on to the bridge as a state code that tells only whether a value is
 * present: 0 when the new value is null, 1 for any other value.
 */
package app.core;

import androidx.lifecycle.Observer;

// Forwards live-data changes to its bridge.
public final class BridgeObserver implements Observer<Object> {
    public final int kind;
    public final ViewBridge bridge;

    public BridgeObserver(int kind, ViewBridge bridge) {
        this.kind = kind;
        this.bridge = bridge;
    }

    @Override
    public void onChanged(Object value) {
        bridge.onStateChanged(value == null ? 0 : 1);
    }
}
