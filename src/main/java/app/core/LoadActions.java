package app.core;

// Shared LoadAction values.
public final class LoadActions {
    public static final LoadAction ON_ERROR = new LoadAction(3, -9223372036854775807L);

    private LoadActions() {
    }
}
