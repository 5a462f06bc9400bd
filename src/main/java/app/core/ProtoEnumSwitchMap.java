/*
 * Builds a lookup from each ProtoValueType ordinal to a fixed case number: BYTE_STRING 1, MESSAGE
 * 2, STRING 3. All other constants stay 0.
 */
package app.core;

public abstract class ProtoEnumSwitchMap {
    public static final int[] $SwitchMap$b$ProtoValueType = new int[ProtoValueType.values().length];

    static {
        // Each assignment catches NoSuchFieldError on its own, so a missing constant leaves its
        // slot at 0 without stopping the others.
        try {
            $SwitchMap$b$ProtoValueType[ProtoValueType.BYTE_STRING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$b$ProtoValueType[ProtoValueType.MESSAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$b$ProtoValueType[ProtoValueType.STRING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
