/*
 * Single-method callback that does some work with a FeedBinder and returns any result.
 */
package app.core;

/** Work done with a feed binder. */
public interface Delegate {
    Object apply(FeedBinder binder);
}
