/*
 * Joins the analytics tracker and Marker7 types and adds one consent query.
 */
package app.core;

/**
 * An analytics tracker that can say whether the user currently allows analytics.
 */
public interface DataStoreBackup extends AnalyticsTracker, Marker7 {
    boolean isAnalyticsAllowed();
}
