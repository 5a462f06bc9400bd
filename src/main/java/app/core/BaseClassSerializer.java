/*
 * Holds the base class, wrapped so its simple name can be read, together with the descriptor
 * annotations handed in. Both are fixed at construction.
 */
package app.core;

import java.lang.annotation.Annotation;
import java.util.List;

/** Polymorphic serializer state: the base class of the values and the annotations of its descriptor. */
public final class BaseClassSerializer {
    public final BaseClass baseClass;
    /**
     * kind holds the annotation list passed to the constructor, stored as given.
     */
    public final List<Annotation> kind;

    public BaseClassSerializer(Class<?> baseClass, List<Annotation> annotations) {
        this.baseClass = new BaseClass(baseClass);
        this.kind = annotations;
    }

    /** The base class, named the way the descriptor shows it. */
    public static final class BaseClass {
        public final Class<?> type;

        public BaseClass(Class<?> type) {
            this.type = type;
        }

        public String simpleName() {
            // getSimpleName leaves out the package. For example, java.lang.String gives String.
            return type.getSimpleName();
        }
    }
}
