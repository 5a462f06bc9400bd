/*
 * Holds the current state, which starts as a fresh NodeSnapshot, and records the names of received
 * events in arrival order. Event parameters are not kept.
 */
package app.core;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

// Context shared by message handlers (current state) that also receives logged events.
public final class SharedContext implements EventReceiver {
    public Object current = new NodeSnapshot();
    public final List<String> events = new ArrayList<>();

    @Override
    public void onEvent(String name, Bundle params) {
        events.add(name);
    }
}
