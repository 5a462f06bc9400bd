/*
 * Adapts Koin's ParametersHolder so definitions receive the app's own type. The of method converts
 * any holder by keeping its values and its read position, so later reads continue where the
 * original holder stood.
 */
package app.core;

import java.util.List;

import org.koin.core.parameter.ParametersHolder;

/**
 * The call-time parameters of one lookup, as a definition receives them as its second argument;
 * Koin's parameter holder under the app's name.
 */
public final class Parameters extends ParametersHolder {

    public Parameters(List<Object> values, Boolean useIndexedValues) {
        super(values, useIndexedValues);
    }

    /**
     * The given holder as Parameters: the same object when it already is one, else a holder over
     * the same values at the same read position; null stays null.
     */
    public static Parameters of(ParametersHolder holder) {
        if (holder == null || holder instanceof Parameters) {
            return (Parameters) holder;
        }
        Parameters parameters = new Parameters(holder.get_values(), holder.getUseIndexedValues());
        // The read position is copied too. With values [a, b] and one value already taken, the
        // copy's next read gives b, not a again.
        parameters.setIndex(holder.getIndex());
        return parameters;
    }
}
