/*
 * The mapper sits in one public mutable field with no type, so readers must cast it.
 */
package app.core;

/**
 * Owner of the mapper that turns events into clips; the content-loaded callback reads its
 * pending event through it.
 */
public class ClipMapperOwner {
    public Object mapper;
}
