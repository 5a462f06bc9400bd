/*
 * Stores a JSON object's members as a map from name to child node.
 */
package app.core;

import com.google.gson.internal.LinkedTreeMap;

import java.util.Map;

/**
 * A JSON object node: its members by name, in insertion order.
 */
public final class JsonObjectNode extends JsonNode {
    /**
     * The false argument makes Gson's map refuse null values.
     */
    public final Map<String, JsonNode> members = new LinkedTreeMap<>(false);
}
