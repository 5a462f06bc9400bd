/*
 * Mutable holder pairing an entries list with a flushed flag that starts false.
 */
package app.core;

import java.util.ArrayList;

public final class BufferState {
    public final ArrayList entries = new ArrayList();
    public boolean flushed = false;
}
