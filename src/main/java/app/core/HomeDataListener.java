/*
 * Single-method listener called with each dispatched home data update.
 */
package app.core;

/**
 * Receives new home data when it is dispatched.
 */
public interface HomeDataListener {

    void onHomeData(HomeData data);
}
