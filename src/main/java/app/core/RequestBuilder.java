/*
 * Accumulates request parts in order. Tags may repeat, and a repeated parameter name overwrites
 * the value but keeps its first position, as LinkedHashMap does.
 */
package app.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Collects the tags and query parameters of an outgoing backend request. */
public final class RequestBuilder {
    public final List<String> tags = new ArrayList<>();
    public final Map<String, String> params = new LinkedHashMap<>();
    public boolean authenticated;

    public void addTag(String tag) {
        tags.add(tag);
    }

    public void addParam(String name, String value) {
        params.put(name, value);
    }
}
