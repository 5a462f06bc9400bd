/*
 * Pairs each notification category with the framework's category word, such as "msg" for MESSAGE,
 * and with a stable number for the database; asInt equals the ordinal in the order shown, so a new
 * constant needs the next unused number.
 */
package dralalio.launcher.notification

/**
 * A notification's category: the framework's category string ([asString], empty for none) and
 * the number the database stores it under ([asInt]).
 */
enum class NotificationCategory(val asString: String, val asInt: Int) {
    /**
     * A notification with no category maps here and is stored as 0.
     */
    NONE("", 0),
    CALL("call", 1),
    NAVIGATION("navigation", 2),
    MESSAGE("msg", 3),
    EMAIL("email", 4),
    EVENT("event", 5),
    PROMO("promo", 6),
    ALARM("alarm", 7),
    PROGRESS("progress", 8),
    SOCIAL("social", 9),
    ERROR("err", 10),
    TRANSPORT("transport", 11),
    SYSTEM("sys", 12),
    SERVICE("service", 13),
    REMINDER("reminder", 14),
    RECOMMENDATION("recommendation", 15),
    STATUS("status", 16),
    WORKOUT("workout", 17),
    LOCATION_SHARING("location_sharing", 18),
    STOPWATCH("stopwatch", 19),
    MISSED_CALL("missed_call", 20),
    VOICEMAIL("voicemail", 21);

    companion object
}
