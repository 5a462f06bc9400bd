/*
 * Callback that receives two lists at once and exposes a name.
 */
package app.core;

import java.util.List;

public interface PairedListCallback {
    void apply(List list1, List list2);

    String getName();
}
