package app.core;

/** State of a side sheet: its drag helper while attached, its current state and the state change. */
public class SideSheetBehavior {
    public DragHelper zdRlKdptkYoNBYIWLNkEBNwR1zk;
    /** Current state; 2 is settling. */
    public int xOiJfpPgQTrsYAw;

    /** Sets the sheet's state. */
    public void NotN5LyqhAmiFiuju(int state) {
        this.xOiJfpPgQTrsYAw = state;
    }

    /** Tracks a drag of the sheet. */
    public interface DragHelper {
        boolean isDragging();
    }
}
