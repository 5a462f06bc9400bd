/*
 * Holds a mutable list that starts empty; only the reference is final.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/** The items behind a list; rows look theirs up by position. */
public class ItemListAdapter {
    public final List<Object> items = new ArrayList<>();
}
