/*
 * Single-method callback; ItemAdapter stores these by position and keeps the owner that is passed
 * as the first argument.
 */
package app.core;

import android.view.View;

/**
 * Told when the item of a list holder is clicked, with the owner the adapter reports to.
 */
public interface ItemClickListener {
    void onItemClick(Object owner, ItemHolder holder, View view);
}
