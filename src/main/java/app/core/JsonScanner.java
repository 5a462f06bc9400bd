/*
 * Base for a streaming JSON reader that keeps a stack of nesting scopes, with a name and an index
 * stored for each depth. Subclasses push a scope as they enter arrays and objects. getPath turns
 * that stack into a location such as $.items[2].name. syntaxError appends this path to every parse
 * error message. ESCAPED_CHARS holds, by ASCII code, the escape text a JSON string needs for a
 * character.
 */
package app.core;

import java.io.Closeable;
import java.util.Arrays;

public abstract class JsonScanner
implements Closeable {
    /**
     * Entries 0 to 31, 34 and 92 are filled; every other entry stays null.
     */
    public static final String[] ESCAPED_CHARS = new String[128];
    public int stackSize;
    public String[] pathNames;
    public int[] pathIndices;
    public int[] pathScopes;

    static {
        int formFeed;
        for (int i = 0; i <= 31; ++i) {
            String[] escapes = ESCAPED_CHARS;
            String escape = String.format("\\u%04x", i);
            escapes[i] = escape;
        }
        String[] escapes = ESCAPED_CHARS;
        escapes[34] = "\\\"";
        escapes[92] = "\\\\";
        escapes[9] = "\\t";
        escapes[8] = "\\b";
        escapes[10] = "\\n";
        escapes[13] = "\\r";
        formFeed = 12;
        escapes[formFeed] = "\\f";
    }

    public abstract void beginArray();

    public abstract void beginObject();

    /**
     * Walks depths 0 to stackSize - 1. For example, scopes [3, 1] with name "items" at depth 0 and
     * index 2 at depth 1 give $.items[2]. Scope values outside 1 to 5 add nothing to the path.
     */
    public final String getPath() {
        int size = this.stackSize;
        int[] scopes = this.pathScopes;
        String[] names = this.pathNames;
        int[] indices = this.pathIndices;
        StringBuilder stringBuilder = new StringBuilder("$");
        for (int i = 0; i < size; ++i) {
            int scope = scopes[i];
            // Scopes 1 and 2 print an index, scopes 3 to 5 a name.
            if (scope != 1 && scope != 2) {
                if (scope != 3 && scope != 4 && scope != 5) continue;
                stringBuilder.append('.');
                String name = names[i];
                // A null name still leaves the dot, so a name scope with nothing read yet prints
                // as "$.".
                if (name != null) {
                    stringBuilder.append(name);
                }
                continue;
            }
            stringBuilder.append('[');
            stringBuilder.append(indices[i]);
            stringBuilder.append(']');
        }
        return stringBuilder.toString();
    }

    public abstract boolean hasNext();

    public abstract String nextName();

    public abstract boolean nextBoolean();

    public abstract int nextInt();

    public abstract double nextDouble();

    public abstract void endObject();

    public abstract void endArray();

    public abstract int selectName(BufferManager bufferManager);

    public abstract void promoteNameToValue();

    public abstract int peek();

    public abstract void skipValue();

    /**
     * Never returns normally: the exception carries the current path and is rethrown through
     * sneakyThrow, so it propagates without a throws clause.
     */
    public final void syntaxError(String message) {
        try {
            throw new JsonParseException(message + " at path " + this.getPath());
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * When the arrays are full, all three are doubled together so they keep one shared length. If
     * they are full at 256 entries, the push throws instead, which caps the nesting depth. Only
     * the scope is recorded here; names and indices for the new depth are left to the caller.
     */
    public final void push(int scope) {
        int size = this.stackSize;
        int[] scopes = this.pathScopes;
        if (size == scopes.length) {
            if (size != 256) {
                this.pathScopes = Arrays.copyOf(scopes, scopes.length * 2);
                String[] names = this.pathNames;
                this.pathNames = Arrays.copyOf(names, names.length * 2);
                int[] indices = this.pathIndices;
                this.pathIndices = Arrays.copyOf(indices, indices.length * 2);
            } else {
                throw new InvalidStateException("Nesting too deep at " + this.getPath());
            }
        }
        this.pathScopes[this.stackSize++] = scope;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable pass the compiler.
        throw (T) thrown;
    }
}
