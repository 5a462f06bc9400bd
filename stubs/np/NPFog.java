package np;

/**
 * Stand-in for the resource-id obfuscator that the shipped app carries (outside code that no
 * registry serves). It decodes nothing: an id passes through unchanged, so a lookup of a hidden
 * id finds no resource and stops there.
 */
public final class NPFog {

    private NPFog() {
    }

    public static int d(int id) {
        return id;
    }
}
