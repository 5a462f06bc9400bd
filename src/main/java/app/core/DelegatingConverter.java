/*
 * Forwards each conversion to a replaceable delegate converter, returning null while no delegate
 * is set.
 */
package app.core;

public final class DelegatingConverter implements StringConverter {
    public StringConverter delegate;

    @Override
    public final String convert(String value) {
        StringConverter converter = this.delegate;
        if (converter != null) {
            return converter.convert(value);
        }
        return null;
    }
}
