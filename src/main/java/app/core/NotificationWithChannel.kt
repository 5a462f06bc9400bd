package app.core

/** A stored notification together with its channel. */
class NotificationWithChannel(
    @JvmField val notification: NotificationEntity,
    @JvmField val channel: ChannelEntity,
)
