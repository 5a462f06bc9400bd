/*
 * copy() makes a new map but shares the NodeValue objects; put replaces an existing name in place
 * and keeps its original position.
 */
package app.core;

import java.util.LinkedHashMap;

// A message as named values; copy() gives an independent node.
public final class MessageNode {
    public final LinkedHashMap<String, NodeValue> values = new LinkedHashMap<>();

    public MessageNode copy() {
        MessageNode copy = new MessageNode();
        copy.values.putAll(values);
        return copy;
    }

    public void put(String name, NodeValue value) {
        values.put(name, value);
    }
}
