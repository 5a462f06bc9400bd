/*
 * A zero-size list: get throws for every index, AbstractList's add and remove throw
 * UnsupportedOperationException, and deserialization yields the same instance.
 */
package app.core;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * The shared empty, read-only list. Every constant below is the same instance, so lists that
 * start out empty (and state that has not been filled yet) can be told apart from real content
 * by identity.
 */
public final class ContextHolder extends AbstractList<Object> implements RandomAccess, Serializable {
    public static final ContextHolder INSTANCE = new ContextHolder();
    public static final ContextHolder instance = INSTANCE;
    public static final ContextHolder EMPTY = INSTANCE;
    public static final ContextHolder EMPTY_LIST = INSTANCE;
    public static final ContextHolder emptyList = INSTANCE;
    public static final ContextHolder emptyCollection = INSTANCE;
    public static final ContextHolder NONE = INSTANCE;
    public static final ContextHolder UNSET = INSTANCE;

    private ContextHolder() {
    }

    @Override
    public Object get(int index) {
        // Every index throws, e.g. get(0) reports index 0; because size is 0, iteration never
        // reaches this call.
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public String toString() {
        return "[]";
    }

    /**
     * Without this, deserialization would make a second instance and break the identity checks the
     * constants exist for.
     */
    private Object readResolve() {
        return INSTANCE;
    }
}
