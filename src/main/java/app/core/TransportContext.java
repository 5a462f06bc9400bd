/*
 * Immutable value that pairs a name, an optional raw payload and a priority, with value equality
 * over all three. New instances come from TransportContextBuilder; withPriority copies name and
 * payload into a fresh builder with the new priority.
 */
package app.core;

import android.util.Base64;

import java.util.Arrays;

public final class TransportContext
{
    public final Priority priority;
    public final byte[] payload;
    public final String name;

    public TransportContext(String name, byte[] payload, Priority priority) {
        this.name = name;
        this.payload = payload;
        this.priority = priority;
    }

    /**
     * Presets priority to DEFAULT so a builder that never sets it still has one.
     */
    public static TransportContextBuilder builder() {
        TransportContextBuilder request = new TransportContextBuilder();

        request.priority = Priority.DEFAULT;
        return request;
    }

    public final TransportContext withPriority(Priority priority) {
        TransportContextBuilder request = builder();

        request.setName(name);
        // Null is rejected here because equals and hashCode dereference priority.
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        request.priority = priority;
        request.payload = payload;
        return request.build();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        TransportContext tc = obj instanceof TransportContext ? (TransportContext)obj : null;

        if (tc == null) {
            return false;
        }
        else if (!name.equals(tc.name)) {
            return false;
        }
        else if (!Arrays.equals(payload, tc.payload)) {
            return false;
        }
        else {
            return priority.equals(tc.priority);
        }
    }

    @Override
    public final int hashCode() {
        // Folds name, payload content and priority, in that order, with XOR and multiplication by
        // 1000003, so objects that are equal under equals hash alike.
        return ((name.hashCode() ^ 1000003) * 1000003 ^ Arrays.hashCode(payload)) * 1000003 ^ priority.hashCode();
    }

    @Override
    public final String toString() {
        Object obj;

        byte[] bytes = payload;

        if (bytes == null) {
            obj = "";
        }
        else {
            // Flag 2 is Base64.NO_WRAP, which keeps the encoded payload on one line; a null
            // payload prints as empty.
            obj = Base64.encodeToString(bytes, 2);
        }

        return "TransportContext(" + name + ", " + priority + ", " + obj + ")";
    }
}
