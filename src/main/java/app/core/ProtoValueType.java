/*
 * Never reorder or insert constants, because code that relies on ordinals would then read the
 * wrong type.
 */
package app.core;

/**
 * The Java type a protobuf field's values have, in the order the message schema relies on (STRING
 * is ordinal 6).
 */
public enum ProtoValueType {
    VOID,
    INT,
    LONG,
    FLOAT,
    DOUBLE,
    BOOLEAN,
    STRING,
    BYTE_STRING,
    ENUM,
    MESSAGE
}
