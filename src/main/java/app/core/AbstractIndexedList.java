/*
 * Abstract base for random-access lists that Kotlin sees as mutable lists.
 */
package app.core;

import java.util.RandomAccess;

public abstract class AbstractIndexedList extends java.util.AbstractList implements RandomAccess, kotlin.jvm.internal.markers.KMutableList {}
