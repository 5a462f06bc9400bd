/*
 * Holds a version number, a boolean flag and two MessageData values, each with its own presence
 * bit in bitField0. Static setters write a field on the given instance and set its bit, and the
 * has-methods test those bits. dynamicMethod serves the base class's requests by kind, such as a
 * new instance, a builder, the default instance or the shared parser.
 */
package app.core;

public final class CacheSettings extends GeneratedMessage {

	/**
	 * Assigned in the static block, which runs before DEFAULT is initialized below, so DEFAULT is
	 * never null.
	 */
	private static final CacheSettings DEFAULT_INSTANCE;
	private static volatile MessageParser PARSER;
	/**
	 * Presence bits: 1 for version, 2 for primary data, 4 for secondary data, 8 for flag.
	 */
	private int bitField0;
	private boolean flag;
	private int version;
	private MessageData primaryData;
	private MessageData secondaryData;

	static {
		CacheSettings cacheSettings = new CacheSettings();
		DEFAULT_INSTANCE = cacheSettings;
		GeneratedMessage.registerDefaultInstance(CacheSettings.class, cacheSettings);
	}

	public static final CacheSettings DEFAULT = DEFAULT_INSTANCE;

	public static void setPrimaryData(CacheSettings p0, MessageData data) {
		p0.primaryData = data;
		p0.bitField0 |= 2;
	}

	public static void setSecondaryData(CacheSettings p0, MessageData data) {
		// A null argument throws NullPointerException here, before any field or bit changes.
		data.getClass();
		p0.secondaryData = data;
		p0.bitField0 |= 4;
	}

	public static void setFlag(CacheSettings p0, boolean b) {
		p0.bitField0 |= 8;
		p0.flag = b;
	}

	public static void setVersion(CacheSettings p0, int v) {
		p0.bitField0 |= 1;
		p0.version = v;
	}

	public static MessageBuilder newBuilder() {
		return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
	}

	public final boolean hasFlag() {
		return (this.bitField0 & 8) != 0;
	}

	public final boolean hasSecondaryData() {
		return (this.bitField0 & 4) != 0;
	}

	public final int getVersion() {
		return this.version;
	}

	public final MessageData getSecondaryData() {
		MessageData messageData = this.secondaryData;
		// Unset data reads as the default instance rather than null; only hasSecondaryData tells
		// unset apart from a stored default.
		return messageData == null ? MessageData.getDefaultInstance() : messageData;
	}

	public final MessageData getPrimaryData() {
		MessageData messageData = this.primaryData;
		return messageData == null ? MessageData.getDefaultInstance() : messageData;
	}

	public final boolean hasVersion() {
		return (this.bitField0 & 1) != 0;
	}

	@Override
	public final Object dynamicMethod(int i) {
		switch (MethodToKind.ordinals[i-1]) {
			case 1: 
				return new CacheSettings();
			case 2: 
				return new MessageBuilder(DEFAULT_INSTANCE);
			case 3: 
				Object[] objectArr = {"", "", "", "", ""};
				CacheSettings defaultInstance2 = DEFAULT_INSTANCE;
				return new RawMessageInfo2(defaultInstance2, "", objectArr);
			case 4: 
				return DEFAULT_INSTANCE;
			case 5: 
				MessageParser messageParser2 = PARSER;
				// The volatile read skips the lock once PARSER exists. The second check inside the
				// lock stops two racing threads from each creating a parser.
				if (messageParser2 == null) {
					MessageParser messageParser3;
					synchronized (CacheSettings.class) {
						messageParser3 = PARSER;
						if (messageParser3 == null) {
							messageParser3 = new DefaultMessageParser(18);
							PARSER = messageParser3;
						}
					}
					return messageParser3;
				}
				return messageParser2;
			case 6: 
				return (byte) 1;
			default: 
				throw null;
		}
	}

	public final boolean getFlag() {
		return this.flag;
	}
}
