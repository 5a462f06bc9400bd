/*
 * The four serialization shapes a descriptor can take; their order is the declaration order.
 */
package app.core;

/**
 * How a serial descriptor's value is written: as an object, a list, a map or a polymorphic
 * object.
 */
public enum ContainerKind {
    OBJ,
    LIST,
    MAP,
    POLY_OBJ
}
