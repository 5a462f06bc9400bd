/*
 * Immutable record of a name, an int code and a description; the constructor takes the code as its
 * second argument.
 */
package app.core;

public final class KeyedValue
{
    public final String description;
    public final String name;
    public final int code;

    public KeyedValue(String name, int value, String description)
    {
        this.name = name;
        this.description = description;
        this.code = value;
    }
}
