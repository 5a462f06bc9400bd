/*
 * Value wrapper around an int. Equality compares only value and hashCode returns the value itself,
 * so the two stay consistent. toString renders a form such as ViewType(value=3).
 */
package app.core;

public final class ViewType {
    public static final ViewTypeCompanion Companion = new ViewTypeCompanion();
    public final int value;

    public ViewType(int i) {
        this.value = i;
    }

    /**
     * An object of any other class, and null, is never equal.
     */
    public boolean equals(Object obj) {
        if (obj instanceof ViewType) {
            return this.value == ((ViewType) obj).value;
        }
        return false;
    }

    public int hashCode() {
        return this.value;
    }

    public String toString() {
        return new StringBuilder("ViewType(value=").append(this.value).append(')').toString();
    }
}
