/*
 * One-method contract returning the string an implementer names its icon by.
 */
package app.core

/**
 * Anything that names its icon by a key, such as an icon source or a pack.
 */
interface IconKeyProvider {
    fun iconKey(): String
}
