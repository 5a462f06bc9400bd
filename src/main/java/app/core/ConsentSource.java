/*
 * Each source carries a distinct digit from '0' to '9', so a single character encodes where a
 * consent value came from.
 */
package app.core;

// Where a consent value came from, with its one-character code.
public enum ConsentSource {
    UNSET('0'), REMOTE_DEFAULT('1'), REMOTE_DELEGATION('2'), MANIFEST('3'), INITIALIZATION('4'), API('5'),
    CHILD_ACCOUNT('6'), TCF('7'), REMOTE_ENFORCED_DEFAULT('8'), FAILSAFE('9');

    public final char code;

    ConsentSource(char code) {
        this.code = code;
    }
}
