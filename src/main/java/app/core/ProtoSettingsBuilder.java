/*
 * Adds nothing of its own; all building comes from BaseItem, which is seeded with the given
 * default message.
 */
package app.core;

/**
 * Builder of ProtoSettings messages.
 */
public final class ProtoSettingsBuilder extends BaseItem {

    public ProtoSettingsBuilder(GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }
}
