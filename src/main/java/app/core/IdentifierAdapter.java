/*
 * Encoder that writes a single field to the given FieldWriter: the component's identifier string
 * under the key "identifier". INSTANCE is a shared instance.
 */
package app.core;

import java.io.IOException;

public final class IdentifierAdapter implements Encoder2 {

    public static final IdentifierAdapter INSTANCE = new IdentifierAdapter();
    public static final FieldKey IDENTIFIER_KEY = FieldKey.of("identifier");

    @Override
    public void encode(Object target, Object writer) throws IOException {
        BaseComponent component = (BaseComponent) target;
        FieldWriter out = (FieldWriter) writer;
        // The target must be both a BaseComponent and an Identifiable, or a ClassCastException is
        // thrown.
        final String identifier = ((Identifiable) component).identifier;
        out.add(IDENTIFIER_KEY, identifier);
    }
}
