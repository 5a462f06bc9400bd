/*
 * A mutable package name used when matching icon queries.
 */
package app.core;

/**
 * An app item as icon queries match it: the package it belongs to.
 */
public class PackageItem {
    /**
     * May be null; PackageQuery treats a null name as no match.
     */
    public String packageName;
}
