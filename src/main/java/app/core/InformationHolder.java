/*
 * Single-method contract exposing one information string.
 */
package app.core;

/**
 * Something that carries an information text, read through InformationStringProperty.
 */
public interface InformationHolder {
    String getInformationString();
}
