/*
 * Exposes Stream creation, mapping and collecting as static calls, chained as
 * collect(map(stream(c), f), toList()). Each forwards to the instance method, so mapping stays
 * lazy until collect runs and a stream can be consumed only once.
 */
package app.core;

import java.util.Collection;
import java.util.function.Function;
import java.util.stream.Collector;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Static forms of the java.util.stream calls, one call each.
 */
public final class CollectionUtils3 {

    private CollectionUtils3() {
    }

    public static <T> Stream<T> stream(Collection<T> collection) {
        return collection.stream();
    }

    public static <T, R> Stream<R> map(Stream<T> stream, Function<? super T, ? extends R> mapper) {
        return stream.map(mapper);
    }

    public static <T, R, A> R collect(Stream<T> stream, Collector<? super T, A, R> collector) {
        return stream.collect(collector);
    }

    public static <T> Collector<T, ?, java.util.List<T>> toList() {
        return Collectors.toList();
    }
}
