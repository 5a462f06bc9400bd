/*
 * Constructed with a message that it hands straight to BaseHolder.
 */
package app.core;

/**
 * Builder of a generated message (ProtoMessage, CacheSettings); it adds nothing to its base.
 */
public final class MessageBuilder extends BaseHolder {
    public MessageBuilder(GeneratedMessage message) {
        super(message);
    }
}
