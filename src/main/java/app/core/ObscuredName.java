/*
 * toString builds the name from a char array on each call; only kind 1 yields any characters.
 */
package app.core;

// File names kept out of plain string tables; kind picks the name.
public final class ObscuredName {
    private final int kind;

    public ObscuredName(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        char[] c = kind == 1 ? new char[] {'u', 's', 'e', 'r', '_', 's', 't', 'a', 't', 'e'} : new char[0];
        return new String(c);
    }
}
