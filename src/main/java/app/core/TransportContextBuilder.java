/*
 * Collects the backend name, the optional payload and the priority, and build checks the two
 * required values together.
 */
package app.core;

/**
 * Builds a TransportContext: a backend name, an optional extras payload and a priority. build()
 * refuses to run while the name or the priority is missing.
 */
public final class TransportContextBuilder {
    public String name;
    public byte[] payload;
    public Priority priority;

    public final TransportContextBuilder setName(String name) {
        // A null name is rejected here, so it fails at once rather than later in build.
        if (name == null) {
            throw new NullPointerException("Null backendName");
        }
        this.name = name;
        return this;
    }

    public final TransportContext build() {
        // Each missing name is appended so one error lists all of them. With neither set, the
        // message reads "Missing required properties: backendName priority".
        String missing = "";
        if (this.name == null) {
            missing = " backendName";
        }
        if (this.priority == null) {
            missing = missing + " priority";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        // The payload may still be null at this point.
        return new TransportContext(this.name, this.payload, this.priority);
    }
}
