package app.core;

/**
 * A stored purchase record as seen by the purchase checks: its product, order, time, source and
 * a readable description.
 */
public interface PurchaseInfo {
    boolean hasFlag2();

    String getGroupId();

    String getArtifactId();

    long getLastModified();

    String getSourceFile();

    String describe();
}
