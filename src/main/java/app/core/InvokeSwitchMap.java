/*
 * Builds a lookup table once at class load: the entry at code - 1 holds the switch case for that
 * operation code.
 */
package app.core;

/**
 * Maps a GeneratedMessage operation code (1..7, indexed by code - 1) to the case number used in
 * the messages' dynamicMethod switches: 1 new mutable instance, 2 new builder, 3 message info,
 * 4 default instance, 5 parser, 6 get memoized is-initialized, 7 set memoized is-initialized.
 */
public final class InvokeSwitchMap {
    public static final int[] METHOD_INDEX = new int[7];

    static {
        // Each entry is filled from its GeneratedMessage constant, so the table follows those
        // codes; a code outside 1..7 would index outside the array.
        METHOD_INDEX[GeneratedMessage.GET_MEMOIZED_IS_INITIALIZED - 1] = 6;
        METHOD_INDEX[1] = 7;
        METHOD_INDEX[GeneratedMessage.BUILD_MESSAGE_INFO - 1] = 3;
        METHOD_INDEX[GeneratedMessage.NEW_MUTABLE_INSTANCE - 1] = 1;
        METHOD_INDEX[GeneratedMessage.NEW_BUILDER - 1] = 2;
        METHOD_INDEX[GeneratedMessage.GET_DEFAULT_INSTANCE - 1] = 4;
        METHOD_INDEX[GeneratedMessage.GET_PARSER - 1] = 5;
    }

    private InvokeSwitchMap() {
    }
}
