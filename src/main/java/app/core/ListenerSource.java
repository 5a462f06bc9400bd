package app.core;

import java.util.ArrayList;
import java.util.Calendar;

// The scrollbar and clock display configuration: the scroll-position listeners, and whether the clock row formats the time it is given.
public class ListenerSource implements ScrollbarConfig {
    public final ArrayList<ScrollPositionListener> listeners = new ArrayList<>();
    public boolean liveClock;
    public kotlin.Lazy nowProvider = kotlin.LazyKt.lazy(Calendar::getInstance);
}
