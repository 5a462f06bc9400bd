/*
 * Wraps a kotlinx.coroutines channel whose buffer size is the given count; once the buffer is
 * full, senders suspend.
 */
package app.core;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

// A channel that buffers up to the given count of elements.
public final class CountedChannel {
    public final int count;
    public final Channel<Object> channel;

    public CountedChannel(int count) {
        this.count = count;
        // count becomes the capacity unchanged, so 0 gives a rendezvous channel and the library's
        // special negative constants keep their meanings. No handler is set for undelivered
        // elements.
        this.channel = ChannelKt.Channel(count, BufferOverflow.SUSPEND, null);
    }
}
