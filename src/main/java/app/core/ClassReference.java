/*
 * Wraps a Java Class as a KClassType whose equality and hash come from the wrapped class, and
 * whose text notes that Kotlin reflection is not available.
 */
package app.core;

public final class ClassReference implements KClassType {
    public final Class javaClass;

    @Override
    public final Class getJavaClass() {
        return this.javaClass;
    }

    public ClassReference(Class jClass) {
        this.javaClass = jClass;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ClassReference)) return false;
        // Two references are equal exactly when their wrapped classes are equal, matching hashCode
        // below, which uses the same class.
        return ObjectUtils.equals(this.javaClass, ((ClassReference)obj).javaClass);
    }

    @Override
    public final int hashCode() {
        return this.javaClass.hashCode();
    }

    @Override
    public final String toString() {
        return this.javaClass + " (Kotlin reflection is not available)";
    }
}
