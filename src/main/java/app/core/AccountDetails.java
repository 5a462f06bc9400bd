/*
 * Holds an account message with name, email, time, ratio, score and an int item list, and records
 * in bitField0_ which scalar fields have been set. Static helpers take the instance to change and
 * update each field together with its presence bit, and getters and has-methods read them back.
 * dynamicMethod serves the base class by index, returning a new instance, a builder, field info,
 * the default instance or the lazily built parser.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class AccountDetails extends GeneratedMessage {
    /**
     * Created and registered with GeneratedMessage in the static block below, before any method
     * here can run.
     */
    private static final AccountDetails DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private float ratio_;
    private long timeMillis_;
    /**
     * Presence bits: 1 name, 2 email, 4 timeMillis, 8 ratio, 16 score.
     */
    private int bitField0_;
    private String name_ = "";
    private String email_ = "";
    private IntList items_ = EmptyIntList.EMPTY;
    private double score_;

    static {
        AccountDetails accountDetails = new AccountDetails();
        DEFAULT_INSTANCE = accountDetails;
        GeneratedMessage.registerDefaultInstance(AccountDetails.class, accountDetails);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The incoming index is one-based, so it is shifted before the lookup; any index that maps
        // outside cases 1 to 6 reaches throw null, which raises NullPointerException.
        switch (InvokeSwitchMap.METHOD_INDEX[i - 1]) {
            case 1:
                return new AccountDetails();
            case 2:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 3:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", AccountDetails.class});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the volatile field is read again inside the lock, so
                // racing first calls publish a single parser.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (AccountDetails.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultMessageParser(18);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            case 6:
                return (byte) 1;
            default:
                throw null;
        }
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void addAllItems(AccountDetails accountDetails, ArrayList list) {
        IntList items = accountDetails.items_;
        // A list that is not mutable is swapped for a mutable copy with doubled capacity before
        // adding, e.g. size 3 gives capacity 6.
        if (!((MutableIntList) items).isMutable) {
            accountDetails.items_ = items.mutableCopyWithCapacity(items.size() << 1);
        }
        CollectionUtils.addAll(accountDetails.items_, list);
    }

    public static void addItems(AccountDetails accountDetails, AccountDetails item) {
        IntList items = accountDetails.items_;
        if (!((MutableIntList) items).isMutable) {
            accountDetails.items_ = items.mutableCopyWithCapacity(items.size() << 1);
        }
        accountDetails.items_.add(item);
    }

    public static void clearEmail(AccountDetails accountDetails) {
        // -3 is ~2, so only the email bit is cleared, and the text goes back to the default
        // instance's value.
        accountDetails.bitField0_ &= -3;
        accountDetails.email_ = DEFAULT_INSTANCE.email_;
    }

    public static void clearItems(AccountDetails accountDetails) {
        // No presence bit tracks the list, so clearing only points it back at the shared empty
        // list, which the add helpers copy before writing.
        accountDetails.items_ = EmptyIntList.EMPTY;
    }

    public static void clearScore(AccountDetails accountDetails) {
        // -17 here and -5 below are ~16 and ~4, so each clears only its own bit before zeroing the
        // value.
        accountDetails.bitField0_ &= -17;
        accountDetails.score_ = 0.0d;
    }

    public static void clearTimeMillis(AccountDetails accountDetails) {
        accountDetails.bitField0_ &= -5;
        accountDetails.timeMillis_ = 0L;
    }

    public final String getEmail() {
        return this.email_;
    }

    public final int getItemsCount() {
        return this.items_.size();
    }

    public final List getItemsList() {
        return this.items_;
    }

    public final String getName() {
        return this.name_;
    }

    public final float getRatio() {
        return this.ratio_;
    }

    public final double getScore() {
        return this.score_;
    }

    public final long getTimeMillis() {
        return this.timeMillis_;
    }

    public final boolean hasEmail() {
        return (this.bitField0_ & 2) != 0;
    }

    public final boolean hasName() {
        return (this.bitField0_ & 1) != 0;
    }

    public final boolean hasRatio() {
        return (this.bitField0_ & 8) != 0;
    }

    public final boolean hasScore() {
        return (this.bitField0_ & 16) != 0;
    }

    public final boolean hasTimeMillis() {
        return (this.bitField0_ & 4) != 0;
    }

    public static void setEmail(AccountDetails accountDetails, String str) {
        // getClass() throws NullPointerException on a null str before the bit or field changes.
        str.getClass();
        accountDetails.bitField0_ |= 2;
        accountDetails.email_ = str;
    }

    public static void setName(AccountDetails accountDetails, String str) {
        // Same null check, so a null name leaves bit 1 and name_ untouched.
        str.getClass();
        accountDetails.bitField0_ |= 1;
        accountDetails.name_ = str;
    }

    public static void setScore(AccountDetails accountDetails, double d) {
        // No null check is needed for a primitive; any double, NaN included, is stored and bit 16
        // set.
        accountDetails.bitField0_ |= 16;
        accountDetails.score_ = d;
    }

    public static void setTimeMillis(AccountDetails accountDetails, long j) {
        accountDetails.bitField0_ |= 4;
        accountDetails.timeMillis_ = j;
    }
}
