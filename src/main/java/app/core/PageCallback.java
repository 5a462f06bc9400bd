/*
 * Single-method callback that receives a Request and an int.
 */
package app.core;

public interface PageCallback {
    void onPageLoaded(Request request, int i);
}
