/*
 * Declares the single accessor through which enum constants expose their code.
 */
package app.core;

/**
 * An enum whose constants carry a fixed numeric code (kept stable when constants are reordered).
 */
public interface CodedEnum {

    int getCode();
}
