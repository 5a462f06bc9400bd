/*
 * Caches one MessageInfo per message class in a process-wide map. On a miss, it reads raw info
 * through the builder's target and, depending on a flag bit and the syntax, builds either a
 * ProtoMessageInfo or a factory-made info. It then publishes the result with putIfAbsent.
 */
package app.core;

import java.nio.charset.Charset;
import java.util.concurrent.ConcurrentHashMap;

public final class MessageInfoRegistry {

    public static final MessageInfoRegistry instance = new MessageInfoRegistry();

    public final ConcurrentHashMap cache = new ConcurrentHashMap();
    public final ViewBridge builder = new ViewBridge(1);

    public final MessageInfo getMessageInfo(Class messageType) {
        Charset charset = CharsetHolder.DEFAULT;
        if (messageType == null) {
            throw new NullPointerException("messageType");
        }

        MessageInfo messageInfo = (MessageInfo) this.cache.get(messageType);
        if (messageInfo != null) {
            return messageInfo;
        }

        ViewBridge viewBridge = this.builder;
        GeneratedMessage.class.isAssignableFrom(messageType);
        RawMessageInfo2 rawMessageInfo = ((RawInfoSource) viewBridge.target).getRawInfo(messageType);

        int flags = rawMessageInfo.flags;
        MessageInfo created;
        // Bit 2 of flags picks the branch: set gives a ProtoMessageInfo from the default instance;
        // clear goes through the factory.
        boolean proto2 = (flags & 2) == 2;
        ExtensionRegistryLite extensionsLite = ExtensionDefaults.EMPTY;

        if (proto2) {
            created = new ProtoMessageInfo(rawMessageInfo.defaultInstance);
        } else {
            // The syntax index is mapped through SwitchMaps.SYNTAX; only case 1 passes null
            // extensions, and every other case keeps the empty registry.
            switch (SwitchMaps.SYNTAX[StringUtils.toIndex(rawMessageInfo.syntax())]) {
                case 1:
                    extensionsLite = null;
                    break;
            }

            created = MessageInfoFactory.create(rawMessageInfo, extensionsLite);
        }

        // If another thread stored an entry first, that entry is returned and this one is dropped,
        // so all callers share one instance per class.
        MessageInfo result = (MessageInfo) this.cache.putIfAbsent(messageType, created);
        return result != null ? result : created;
    }
}
