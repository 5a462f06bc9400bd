/*
 * Generated message holding scalar config fields, nested messages and five item lists. bitField0
 * tracks whether some scalar fields are present. Nested message getters fall back to default
 * instances instead of returning null, and every list starts as ArrayItemList.EMPTY. One default
 * instance is built in the static block, and newMessageInstance gives the runtime new instances,
 * builders, the field descriptor, that default instance or a parser created once and shared.
 */
package app.core;

import java.util.List;

public final class ConfigMessage extends GeneratedMessage {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    private int bitField0;
    private int count;
    private ConfigValue config;
    private boolean enabled;
    private CommunicatorV4Impl extras;
    private Policy policy;
    /**
     * All five lists start as the same EMPTY reference, so setItemAt swaps in a new list before
     * writing whenever the current one is not flagged mutable.
     */
    private IntList items = ArrayItemList.EMPTY;
    private IntList primaryItems = ArrayItemList.EMPTY;
    private IntList secondaryItems = ArrayItemList.EMPTY;
    private IntList tertiaryItems = ArrayItemList.EMPTY;
    private IntList emptyList = ArrayItemList.EMPTY;
    private long durationMillis;
    private String name = "";
    private String description = "";
    private OptionSet options;
    private String title = "";
    private String subtitle = "";
    private PolicyLimits limits;

    /**
     * Reassigns instead of clearing in place, so a list handed out earlier by getPrimaryItems
     * keeps its elements.
     */
    public static void clearPrimaryItems(ConfigMessage message) {
        message.primaryItems = ArrayItemList.EMPTY;
    }

    public static void clearSecondaryItems(ConfigMessage message) {
        message.secondaryItems = ArrayItemList.EMPTY;
    }

    /**
     * When the current list is not flagged mutable it is first replaced by withCapacity(size <<
     * 1), so a size of 3 asks for 6, and only then is index i overwritten.
     */
    public static void setItemAt(ConfigMessage message, int i, Item item) {
        IntList intList = message.items;
        if (!((BaseItemList) intList).mutable) {
            message.items = intList.withCapacity(intList.size() << 1);
        }
        message.items.set(i, item);
    }

    public static ConfigBuilder newBuilder() {
        return (ConfigBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public final IntList getEmptyList() {
        return this.emptyList;
    }

    public final ConfigValue getConfig() {
        ConfigValue configValue = this.config;
        // A null field means unset, so callers get ConfigValue's default instance and never null.
        return configValue == null ? ConfigValue.getDefaultInstance() : configValue;
    }

    public final long getTimestamp() {
        return this.durationMillis;
    }

    public final Policy getPolicy() {
        Policy currentPolicy = this.policy;
        return currentPolicy == null ? Policy.getDefaultInstance() : currentPolicy;
    }

    public final String getNameValue() {
        return this.name;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Presence bits are 1 for timestamp, 2 for name, 128 for options and 512 for extras;
     * getTimestamp still returns durationMillis when its bit is clear, which is 0 by default.
     */
    public final boolean hasTimestamp() {
        if ((this.bitField0 & 1) != 0) {
            return true;
        }
        return false;
    }

    public final boolean hasName() {
        if ((this.bitField0 & 2) != 0) {
            return true;
        }
        return false;
    }

    public final boolean hasOptions() {
        if ((this.bitField0 & 128) != 0) {
            return true;
        }
        return false;
    }

    public final boolean hasExtras() {
        if ((this.bitField0 & 512) != 0) {
            return true;
        }
        return false;
    }

    public final Item getItemAt(int i) {
        return (Item) this.items.get(i);
    }

    public final List getPrimaryItems() {
        return this.primaryItems;
    }

    public final IntList getSecondaryItems() {
        return this.secondaryItems;
    }

    public final IntList getTertiaryItems() {
        return this.tertiaryItems;
    }

    public final int getItemCount() {
        return this.items.size();
    }

    public final int getSecondaryItemCount() {
        return this.secondaryItems.size();
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object newMessageInstance(int i) {
        // The argument is 1-based: it indexes ORDINALS at i - 1, and the mapped value picks which
        // object is returned.
        switch (MessageMethodSwitch.ORDINALS[i - 1]) {
            case 1:
                return new ConfigMessage();
            case 2:
                return new ConfigBuilder(DEFAULT_INSTANCE);
            case 3:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", PolicyItem.class, "", Item.class, "", ConfigEntry.class, "", "", "", SettingsProto.class, "", ExtraEntry.class, "", "", "", "", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the volatile read avoids the lock once a parser is set,
                // and the second read under the class lock means racing threads create only one
                // parser.
                MessageParser messageParser = parser;
                if (messageParser == null) {
                    synchronized (ConfigMessage.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new DefaultMessageParser(18);
                            parser = messageParser;
                        }
                    }
                }
                return messageParser;
            case 6:
                return (byte) 1;
            default:
                // throw null raises a NullPointerException for any unmapped ordinal.
                throw null;
        }
    }

    static {
        // The default instance is created and registered when the class initialises, before
        // newBuilder or getDefaultInstance can read it.
        ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        GeneratedMessage.registerDefaultInstance(ConfigMessage.class, configMessage);
    }
}
