/*
 * Receives a collection of items through a single submit call.
 */
package app.core;

import java.util.Collection;

public interface CollectionConsumer {
    void submit(Collection items);
}
