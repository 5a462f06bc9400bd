package app.core;

public abstract class ResultStates {
    public static final OwnerKey NONE = new OwnerKey("NONE");
    public static final OwnerKey PENDING = new OwnerKey("PENDING");

    public static final kotlinx.coroutines.flow.MutableStateFlow wrap(Object obj) {
        // The library's state flow keeps a stored null distinct from having no value.
        return kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(obj);
    }
}
