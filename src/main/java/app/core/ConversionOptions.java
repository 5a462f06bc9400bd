/*
 * Holds one fixed configuration: the private constructor fills the operator, function and constant
 * tables once for the single DEFAULT instance, and every getter returns a fixed value or reads
 * those tables. The table keys compare without regard to case, so lookups ignore the case of
 * names. Nothing outside the class can change the tables, because only lookups and a read-only
 * view of the constants are exposed.
 */
package app.core;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

/**
 * The calculator's settings: arithmetic precision, rounding of results, the operators, functions
 * and constants an expression may use, and how plain Java values are converted.
 */
public final class ConversionOptions {

    private static final String PI = "3.1415926535897932384626433832795028841971693993751058209749"
            + "44592307816406286";
    private static final String E = "2.7182818284590452353602874713526624977572470936999595749669"
            + "67627724076630353";

    /**
     * Built during class initialization, so the tables are complete before getDefault can hand the
     * instance out.
     */
    private static final ConversionOptions DEFAULT = new ConversionOptions();

    /**
     * 68 significant digits with banker's rounding: a tie goes to the even neighbour, e.g. 2.5
     * rounded to a whole number gives 2 and 3.5 gives 4.
     */
    private final MathContext mathContext = new MathContext(68, RoundingMode.HALF_EVEN);
    private final DataConverter converter = new DataTypeResolver();
    /**
     * CASE_INSENSITIVE_ORDER makes "sum" and "SUM" the same key; because these maps are never
     * empty, looking up a null name throws NullPointerException from the comparator.
     */
    private final Map<String, InfixOperator> infixOperators =
            new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final Map<String, InfixOperator> prefixOperators =
            new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final Map<String, ExpressionFunction> functions =
            new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final Map<String, ConvertedValue> defaultVariables =
            new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    private ConversionOptions() {
        infixOperators.put("+", new PlusOperator());
        infixOperators.put("-", new MinusOperator());
        infixOperators.put("*", new MultiplyOperator());
        infixOperators.put("/", new DivideOperator());
        infixOperators.put("%", new ModuloOperator());
        infixOperators.put("^", new PowerOperator());
        // "-" is registered in both maps with different operators; each map is read on its own, so
        // the two entries never clash.
        prefixOperators.put("-", new NegateOperator());

        // These names are the only functions an expression can call; any other name gives null
        // from getFunction.
        functions.put("AVERAGE", new MeanFunction());
        functions.put("CEILING", new CeilingScaleFunction());
        functions.put("COT", new CotangentFunction());
        functions.put("RAD", new DegreesToRadiansFunction());
        functions.put("SUM", new SumFunction());
        functions.put("STR_LENGTH", new StringLengthFunction());
        functions.put("STR_TRIM", new StringFunction());
        functions.put("DT_NOW", new PassThroughInvoker());

        defaultVariables.put("TRUE", ConvertedValue.TRUE_VALUE);
        defaultVariables.put("FALSE", ConvertedValue.FALSE_VALUE);
        defaultVariables.put("NULL", ConvertedValue.NULL_VALUE);
        // The constant strings are parsed under the math context, so they keep 68 significant
        // digits; PI and E are compile-time constants, so they are set before DEFAULT is built.
        defaultVariables.put("PI", ConvertedValue.ofNumber(new BigDecimal(PI, mathContext)));
        defaultVariables.put("E", ConvertedValue.ofNumber(new BigDecimal(E, mathContext)));
    }

    /**
     * The shared settings every calculator expression uses unless given others.
     */
    public static ConversionOptions getDefault() {
        return DEFAULT;
    }

    public MathContext getMathContext() {
        return mathContext;
    }

    /**
     * Turns plain Java values into ConvertedValue.
     */
    public DataConverter getConverter() {
        return converter;
    }

    /**
     * Whether a value no converter accepts is kept as a binary value instead of rejected.
     */
    public boolean allowsRawValues() {
        return false;
    }

    /**
     * The class of the store each expression keeps its variable values in.
     */
    public Class<? extends KeyValueStore> getFunctionDictionaryClass() {
        return MapKeyValueStore.class;
    }

    /**
     * Constants every expression starts with (TRUE, FALSE, NULL, PI, E).
     */
    public Map<String, ConvertedValue> getDefaultVariables() {
        // A read-only view, not a copy: writes through it throw UnsupportedOperationException.
        return Collections.unmodifiableMap(defaultVariables);
    }

    /**
     * Whether setting a variable may replace one of the default constants.
     */
    public boolean isAllowOverwriteConstants() {
        return true;
    }

    /**
     * Decimal places every intermediate number is rounded to; -1 leaves them unrounded.
     */
    public int getDefaultScale() {
        return -1;
    }

    /**
     * Decimal places the final number is rounded to; -1 leaves it unrounded.
     */
    public int getResultScale() {
        return -1;
    }

    public boolean isStripTrailingZeros() {
        return true;
    }

    /**
     * Precedence of the power operator: below the prefix minus, so -2^2 is 4.
     */
    public int getPrecedence() {
        return 40;
    }

    /**
     * The infix operator written as the given text, or null.
     */
    public InfixOperator getInfixOperator(String name) {
        return infixOperators.get(name);
    }

    /**
     * The prefix operator written as the given text, or null.
     */
    public InfixOperator getPrefixOperator(String name) {
        return prefixOperators.get(name);
    }

    /**
     * The function of that name (names ignore case), or null.
     */
    public ExpressionFunction getFunction(String name) {
        return functions.get(name);
    }
}
