/*
 * Declares an interface with no methods, so implementing it requires no code.
 */
package app.core;

public interface SheetTag {
}
