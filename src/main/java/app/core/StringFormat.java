/*
 * isNameOnly compares the name against four credential and cookie header names, ignoring case, so
 * "cookie" and "COOKIE" both match. A null name returns false.
 */
package app.core;

/**
 * Formatting rules of header error messages.
 */
public final class StringFormat {
    private StringFormat() {
    }

    /**
     * True for headers whose value must not be shown in messages (credentials and cookies), so
     * only the name is printed.
     */
    public static boolean isNameOnly(String name) {
        return "Authorization".equalsIgnoreCase(name) || "Cookie".equalsIgnoreCase(name)
                || "Proxy-Authorization".equalsIgnoreCase(name) || "Set-Cookie".equalsIgnoreCase(name);
    }
}
