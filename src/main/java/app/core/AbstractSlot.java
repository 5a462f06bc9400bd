/*
 * Abstract base for slots; each subclass passes 0 to the SlotBase constructor.
 */
package app.core;

public abstract class AbstractSlot extends SlotBase implements SlotContract {
    public static final int DEFAULT_MODE = 0;

    protected AbstractSlot() {
        super(0);
    }
}
