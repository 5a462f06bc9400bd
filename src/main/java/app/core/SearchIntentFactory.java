/*
 * Holds one fixed kind code, set at construction and never changed.
 */
package app.core;

/**
 * Builds the intent that hands a deep-search query to one app; kind picks the app (3 YouTube,
 * 4 Google Translate, 5 Wolfram Alpha, 6 and 7 the launcher's help and issue pages).
 */
public final class SearchIntentFactory {
    public final int kind;

    public SearchIntentFactory(int kind) {
        this.kind = kind;
    }
}
