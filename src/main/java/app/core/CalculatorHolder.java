/*
 * Evaluates search text as an expression under the default options and formats a numeric result
 * for display. Text whose parsed root is only a number, string or name yields nothing, as does any
 * parse or evaluation failure. The result is rounded to 12 significant digits, shown plainly or in
 * scientific notation, and written with the locale's decimal separator.
 */
package app.core;

import android.content.Context;

import com.ezylang.evalex.EvaluationException;
import com.ezylang.evalex.parser.ParseException;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * The search screen's calculator: reads the search text as an arithmetic expression and gives its
 * result as text in the user's locale, or null when the text is no calculation.
 */
public final class CalculatorHolder implements DisplayNameResolver {

    /**
     * Significant digits shown; the evaluation itself runs at the settings' full precision.
     */
    private static final MathContext DISPLAY_CONTEXT = new MathContext(12, RoundingMode.HALF_EVEN);

    /**
     * Longer plain renderings switch to scientific notation.
     */
    private static final int MAX_PLAIN_LENGTH = 16;

    private final ConversionOptions configuration;
    private final char decimalSeparator;

    public CalculatorHolder(Context context) {
        configuration = ConversionOptions.getDefault();
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        // The separator is read once, from the first configured locale, so a later locale change
        // does not reach this instance.
        decimalSeparator = DecimalFormatSymbols.getInstance(locale).getDecimalSeparator();
    }

    /**
     * The result of the expression the text spells, e.g. "12.5" for "5*2.5"; null for text that
     * does not parse or evaluate to a number, and for a lone number or name, which computes
     * nothing.
     */
    @Override
    public String resolveDisplayName(String query) {
        if (query == null || query.trim().isEmpty()) {
            return null;
        }
        Expression expression = new Expression(query.trim(), configuration);
        try {
            // The root of the parsed tree decides. For "5*2.5" the root is the operator, while
            // "42" or "pi" has a lone literal or name at the root. Parsing happens here, so a
            // syntax error is caught below.
            switch (expression.getAst().getToken().getType()) {
                case NUMBER_LITERAL:
                case STRING_LITERAL:
                case VARIABLE_OR_CONSTANT:
                    return null;
                default:
                    break;
            }
            ConvertedValue result = expression.evaluate();
            // Expressions that give a boolean, a string or any other non-number show no result.
            if (!result.isNumber()) {
                return null;
            }
            return format(result.toNumber());
        } catch (ParseException | EvaluationException | RuntimeException e) {
            // Search text is mostly not arithmetic; any failure just means no result to show.
            return null;
        }
    }

    private String format(BigDecimal value) {
        // For example, 1/3 becomes 0.333333333333: 12 significant digits, with ties rounded to
        // even.
        BigDecimal rounded = value.round(DISPLAY_CONTEXT);
        // A zero result is always shown as a plain "0", whatever its scale.
        if (rounded.signum() == 0) {
            return "0";
        }
        rounded = rounded.stripTrailingZeros();
        String text = rounded.toPlainString();
        // For example, 1E+20 in plain form has 21 characters, which is over 16, so it shows as
        // "1E+20"; 12345.5 stays plain.
        if (text.length() > MAX_PLAIN_LENGTH) {
            text = rounded.toString();
        }
        // Only the decimal point changes: in a locale that uses a comma, 12.5 becomes "12,5", and
        // the minus sign and exponent are kept.
        return text.replace('.', decimalSeparator);
    }
}
