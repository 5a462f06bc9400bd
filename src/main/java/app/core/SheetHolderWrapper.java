/*
 * Holds one RetryPolicy reference, given at construction and exposed as the final field inner.
 */
package app.core;

public final class SheetHolderWrapper {
    public final RetryPolicy inner;

    public SheetHolderWrapper(RetryPolicy policy) {
        this.inner = policy;
    }
}
