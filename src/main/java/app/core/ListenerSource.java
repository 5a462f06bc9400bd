package app.core;

import java.util.ArrayList;

// A source that keeps the scroll-position listeners registered with it.
public class ListenerSource {
    public final ArrayList<ScrollPositionListener> listeners = new ArrayList<>();
}
