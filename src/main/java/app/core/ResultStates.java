package app.core;

public abstract class ResultStates {
    public static final OwnerKey NONE = new OwnerKey("NONE");
    public static final OwnerKey PENDING = new OwnerKey("PENDING");

    public static final ValueWrapper wrap(Object obj) {
        // Null is swapped for a marker so a stored null stays distinct from having no value.
        if (obj == null) {
            obj = NullMarker2.INSTANCE;
        }
        return new ValueWrapper(obj);
    }
}
