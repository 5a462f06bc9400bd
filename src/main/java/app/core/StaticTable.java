/*
 * Builds the HPACK static header table once, when the class loads, as an array of HeaderEntry name
 * and value pairs. HPACK index n is array slot n - 1, so a decoder subtracts one before reading.
 */
package app.core;

/**
 * The HPACK static header table (RFC 7541 Appendix A); index 0 holds entry 1.
 */
public final class StaticTable {
    public static final HeaderEntry[] STATIC_TABLE;

    static {
        // Alternates name then value, in HPACK index order; an empty string means the entry
        // carries no value. Adding, removing or reordering a pair shifts every later index.
        String[] pairs = {
            ":authority", "", ":method", "GET", ":method", "POST", ":path", "/", ":path", "/index.html",
            ":scheme", "http", ":scheme", "https", ":status", "200", ":status", "204", ":status", "206",
            ":status", "304", ":status", "400", ":status", "404", ":status", "500", "accept-charset", "",
            "accept-encoding", "gzip, deflate", "accept-language", "", "accept-ranges", "", "accept", "",
            "access-control-allow-origin", "", "age", "", "allow", "", "authorization", "",
            "cache-control", "", "content-disposition", "", "content-encoding", "", "content-language", "",
            "content-length", "", "content-location", "", "content-range", "", "content-type", "",
            "cookie", "", "date", "", "etag", "", "expect", "", "expires", "", "from", "", "host", "",
            "if-match", "", "if-modified-since", "", "if-none-match", "", "if-range", "",
            "if-unmodified-since", "", "last-modified", "", "link", "", "location", "", "max-forwards", "",
            "proxy-authenticate", "", "proxy-authorization", "", "range", "", "referer", "", "refresh", "",
            "retry-after", "", "server", "", "set-cookie", "", "strict-transport-security", "",
            "transfer-encoding", "", "user-agent", "", "vary", "", "via", "", "www-authenticate", ""
        };
        // Two strings per entry: 122 strings give 61 entries.
        STATIC_TABLE = new HeaderEntry[pairs.length / 2];
        for (int i = 0; i < STATIC_TABLE.length; i++) {
            // Entry i takes pairs[2i] and pairs[2i + 1]; i = 2 gives (":method", "POST"), which is
            // HPACK index 3.
            STATIC_TABLE[i] = new HeaderEntry(pairs[2 * i], pairs[2 * i + 1]);
        }
    }

    /**
     * Private, so the class cannot be instantiated; it only exposes the table.
     */
    private StaticTable() {
    }
}
