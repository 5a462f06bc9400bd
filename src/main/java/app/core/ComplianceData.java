package app.core;

/**
 * Base of the compliance data a log event may carry; compared by value.
 */
public abstract class ComplianceData {
}
