/*
 * Stores only the kind number it was made with and declares no other members.
 */
package app.core;

/**
 * The parser the generated messages create lazily for their parser operation; {@link #kind}
 * tells which message family it serves.
 */
public final class DefaultMessageParser implements MessageParser {
    public final int kind;

    public DefaultMessageParser(int kind) {
        this.kind = kind;
    }
}
