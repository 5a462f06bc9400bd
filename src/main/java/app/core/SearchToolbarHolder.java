/*
 * Holds one toolbar presenter, fixed at construction, for a suggestion row to reach.
 */
package app.core;

/**
 * Holds the presenter of the search toolbar a suggestion row writes its query into.
 */
public final class SearchToolbarHolder {
    public final SearchToolbarPresenter presenter;

    public SearchToolbarHolder(SearchToolbarPresenter presenter) {
        this.presenter = presenter;
    }
}
