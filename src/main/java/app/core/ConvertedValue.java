package app.core;

import static java.math.BigDecimal.ONE;
import static java.math.BigDecimal.ZERO;
import static java.util.Objects.nonNull;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.time.DateTimeException;
import java.time.Duration;
import java.time.Instant;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * A value together with its data type.
 */
@EqualsAndHashCode
public final class ConvertedValue implements Comparable<ConvertedValue> {

	/**
	 * A null value.
	 */
	public static final ConvertedValue NULL_VALUE = new ConvertedValue(null, DataType.NULL);

	/**
	 * A false value.
	 */
	public static final ConvertedValue FALSE_VALUE = new ConvertedValue(Boolean.FALSE, DataType.BOOLEAN);

	/**
	 * A true value.
	 */
	public static final ConvertedValue TRUE_VALUE = new ConvertedValue(Boolean.TRUE, DataType.BOOLEAN);

	/**
	 * Equality uses both value and dataType. BigDecimal equality is scale-sensitive, so numbers
	 * 1.0 and 1.00 are unequal here, yet compareTo returns 0 for them.
	 */
	@Getter
	private final Object value;

	public enum DataType {

		/**
		 * The conversions below cast the value by type: NUMBER holds a BigDecimal, DATE_TIME an
		 * Instant, DURATION a Duration and STRING a String.
		 */
		STRING, NUMBER, BOOLEAN, DATE_TIME, DURATION, ARRAY, STRUCTURE, EXPRESSION_NODE, NULL,
		BINARY;
	}

	/**
	 * The associated data type.
	 */
	@Getter
	private final DataType dataType;

	/**
	 * Instances come only from the factories and constants, so the type always matches the value
	 * given to them.
	 */
	private ConvertedValue(final Object value, final DataType dataType) {
		this.dataType = dataType;
		this.value = value;
	}

	@Deprecated(forRemoval = true, since = "3.3.0")
	public ConvertedValue(final Object value, final ConversionOptions options) {
		// Delegates to the converter and copies its result, like ofWithContext.
		final var result = options.getConverter().convert(value, options);
		this.value = result.getValue();
		this.dataType = result.getDataType();
	}

	/**
	 * Creates a new converted value from the given object.
	 * @param value the object.
	 * @param options the current conversion options.
	 * @return the converted value.
	 */
	public static ConvertedValue ofWithContext(final Object value, final ConversionOptions options) {
		return options.getConverter().convert(value, options);
	}

	/**
	 * Creates a new evaluation value with the given array.
	 * @param array the array.
	 * @return the evaluation value.
	 */
	public static ConvertedValue ofArray(final List<?> array) {
		return new ConvertedValue(array, DataType.ARRAY);
	}

	public static ConvertedValue ofBinary(final Object value) {
		return new ConvertedValue(value, DataType.BINARY);
	}

	/**
	 * Creates a new evaluation value with the given string.
	 * @param value the string.
	 * @return the evaluated value.
	 */
	public static ConvertedValue ofString(final String value) {
		return new ConvertedValue(value, DataType.STRING);
	}

	/**
	 * Creates a new evaluation value with the given number string.
	 * @param value the number string.
	 * @param mathContext the arithmetic settings.
	 * @return the evaluation value; a <code>NumberFormatException</code> otherwise.
	 * @throws NumberFormatException if the string is not parsable to a number.
	 */
	public static ConvertedValue ofNumberString(final String value, final MathContext mathContext) {
		// A "0x" or "0X" prefix is read as base-16 digits, so "0x1F" gives 31. A bare "0x" leaves
		// no digits and throws NumberFormatException.
		if (value.startsWith("0x") || value.startsWith("0X")) {
			final var hex = new BigInteger(value.substring(2), 16);
			// The math context applies to hex input too, so a long hex value can be rounded to the
			// context's precision.
			return ofNumber(new BigDecimal(hex, mathContext));
		}
		return ofNumber(new BigDecimal(value, mathContext));
	}

	/**
	 * Creates a new converted structure.
	 * @param value the object-to-object map.
	 * @return the converted structure.
	 */
	public static ConvertedValue ofStructure(final Map<?, ?> value) {
		return new ConvertedValue(value, DataType.STRUCTURE);
	}

	/**
	 * Gets a null value instance.
	 * @return just a null evaluation value instance.
	 * @deprecated Deprecated for removal. Please use {@link #NULL_VALUE} instead.
	 */
	@Deprecated(forRemoval = true, since = "3.3.0")
	public static ConvertedValue ofNull() {
		return NULL_VALUE;
	}

	/**
	 * The boolean returned for a null value.
	 */
	private static final Boolean nullBoolean = null;

	/**
	 * Creates a new evaluation value with the given <code>Boolean</code> object.
	 * @param value the boolean object.
	 * @return the evaluated value.
	 */
	public static ConvertedValue ofBoolean(final Boolean value) {
		// Null maps to FALSE_VALUE, not NULL_VALUE. Both results are shared constants, so no
		// boolean instance is ever created here.
		if (nonNull(value) && value) {
			return TRUE_VALUE;
		}
		return FALSE_VALUE;
	}

	/**
	 * Creates a new evaluation value with the given abstract syntax node.
	 * @param node the abstract syntax node.
	 * @return a expression node.
	 */
	public static ConvertedValue ofExpression(final ASTNode node) {
		return new ConvertedValue(node, DataType.EXPRESSION_NODE);
	}

	/**
	 * Creates a new evaluation value with the given number.
	 * @param value the number.
	 * @return the evaluated value.
	 */
	public static ConvertedValue ofNumber(final BigDecimal value) {
		return new ConvertedValue(value, DataType.NUMBER);
	}


	/**
	 * Creates a new evaluation value with the given date time stamp.
	 * @param value the instant.
	 * @return the evaluated value.
	 */
	public static ConvertedValue ofDateTime(final Instant value) {
		return new ConvertedValue(value, DataType.DATE_TIME);
	}

	public static ConvertedValue ofDuration(final Duration duration) {
		return new ConvertedValue(duration, DataType.DURATION);
	}

	/**
	 * Checks if this value is a string.
	 * @return <code>true</code>, if this value is a string; otherwise <code>false</code>.
	 */
	public boolean isString() {
		return getDataType() == DataType.STRING;
	}

	/**
	 * Gets the structure map.
	 * @return the object map; <code>null</code>, if the value is null; otherwise an empty map.
	 */
	@SuppressWarnings("unchecked")
	public Map<String, ConvertedValue> asStructure() {
		// A NULL value yields null rather than an empty map, so callers must handle both outcomes.
		if (isStructure()) {
			return (Map<String, ConvertedValue>) value;
		} else if (isNull()) {
			return emptyMap;
		} else {
			return Collections.emptyMap();
		}
	}

	/**
	 * Checks if this value is null.
	 * @return <code>true</code>, if this value is null; otherwise <code>false</code>.
	 */
	public boolean isNull() {
		return getDataType() == DataType.NULL;
	}

	/**
	 * The structure returned for a null value.
	 */
	private static final Map<String, ConvertedValue> emptyMap = null;

	/**
	 * Checks if the value is a abstract syntax node.
	 * @return <code>true</code>, if this value is an expression node; otherwise <code>false</code>.
	 */
	public boolean isExpressionNode() {
		return getDataType() == DataType.EXPRESSION_NODE;
	}

	/**
	 * Checks, if this value is an array.
	 * @return <code>true</code>, if the value is an array; otherwise <code>false</code>.
	 */
	public boolean isArray() {
		return getDataType() == DataType.ARRAY;
	}

	/**
	 * Checks if this value is a structure.
	 * @return <code>true</code>, if the value is a structure; otherwise <code>false</code>.
	 */
	public boolean isStructure() {
		return getDataType() == DataType.STRUCTURE;
	}

	/**
	 * Checks if this value is a boolean.
	 * @return <code>true</code>, if this value is a boolean; otherwise <code>false</code>.
	 */
	public boolean isBoolean() {
		return getDataType() == DataType.BOOLEAN;
	}

	/**
	 * Converts this value to a date time.
	 * @return the date time value.
	 */
	public Instant toInstant() {
		try {
			return switch (getDataType()) {
				case DATE_TIME -> (Instant) value;
				// longValue drops the fraction, so 1500.9 becomes 1500 ms after the epoch. An
				// out-of-range Instant throws DateTimeException and falls back to EPOCH.
				case NUMBER -> Instant.ofEpochMilli(((BigDecimal) value).longValue());
				// A parse failure throws DateTimeParseException, a DateTimeException, and yields
				// EPOCH.
				case STRING -> Instant.parse((String) value);
				default -> Instant.EPOCH;
			};
		} catch (final DateTimeException e) {
			return Instant.EPOCH;
		}
	}

	/**
	 * Gets the array list.
	 * @return the list; <code>null</code>, if the value is null; otherwise an empty list.
	 */
	@SuppressWarnings("unchecked")
	public List<ConvertedValue> asArray() {
		if (isArray()) {
			return (List<ConvertedValue>) value;
		} else if (isNull()) {
			// emptyList is null, so a NULL value yields null while other non-array types get an
			// empty list.
			return emptyList;
		} else {
			return Collections.emptyList();
		}
	}

	/**
	 * The list returned for a null value.
	 */
	private static final List<ConvertedValue> emptyList = null;

	/**
	 * Converts the value to a boolean.<br>
	 * If the data type is
	 * <ul>
	 * <li>null, this will return null.</li>
	 * <li>boolean, the boolean value will be returned.</li>
	 * <li>string, the result of <code>Boolean.parseBoolean()</code> will be returned.</li>
	 * <li>a number, returns if the number is zero, false; otherwise true.</li>
	 * <li>otherwise, false will be returned.</li>
	 * </ul>
	 * @return the converted boolean.
	 */
	public Boolean toBoolean() {
		return switch (getDataType()) {
			// compareTo ignores scale where equals does not, so 0.00 also counts as false.
			case NUMBER -> toNumber().compareTo(ZERO) != 0;
			case BOOLEAN -> (Boolean) value;
			case STRING -> Boolean.parseBoolean((String) value);
			// Unlike every other branch, a NULL value gives null, not false.
			case NULL -> nullBoolean;
			default -> Boolean.FALSE;
		};
	}

	/**
	 * Checks if this is a number.
	 * @return <code>true</code>, if this value is a number; otherwise <code>false</code>.
	 */
	public boolean isNumber() {
		return getDataType() == DataType.NUMBER;
	}

	/**
	 * Gets the abstract syntax node.
	 * @return the node.
	 */
	public ASTNode asExpression() {
		// Any type other than an expression node yields null.
		return isExpressionNode() ? (ASTNode) getValue() : null;
	}

	/**
	 * Converts this value to a time span.
	 * @return the time span value.
	 */
	public Duration toDuration() {
		try {
			return switch (getDataType()) {
				case STRING -> Duration.parse((String) value);
				// As with instants, the fraction is dropped: 2.7 becomes 2 ms.
				case NUMBER -> Duration.ofMillis(((BigDecimal) value).longValue());
				case DURATION -> (Duration) value;
				default -> Duration.ZERO;
			};
		} catch (final DateTimeException e) {
			return Duration.ZERO;
		}
	}

	/**
	 * Converts the value to a string.
	 * @return the converted value as a string.
	 */
	public String asString() {
		return switch (getDataType()) {
			// toPlainString avoids exponent notation, so 1E+3 renders as "1000".
			case NUMBER -> ((BigDecimal) value).toPlainString();
			case NULL -> null;
			default -> value.toString();
		};
	}

	/**
	 * Checks if this value is a binary value.
	 * @return <code>true</code>, if this value is binary; otherwise <code>false</code>.
	 */
	public boolean isBinary() {
		return getDataType() == DataType.BINARY;
	}

	/**
	 * Compares this value with the given value. It depends on the data type of this value:
	 * <ul>
	 * <li>number, this will be converted to a <code>BigDecimal</code> and compared.</li>
	 * <li>boolean, this will be converted to a <code>Boolean</code> and compared.</li>
	 * <li>date time, this will be converted to an <code>Instant</code> and compared.</li>
	 * <li>duration, this will be converted to a <code>Duration</code> and compared.</li>
	 * <li>null, a <code>NullPointerException</code> will be raised.</li>
	 * <li>otherwise, every value will be converted to a
	 * string and a alphabetical sort will applied.</li>
	 * </ul>
	 * @param other the other evaluation value.
	 * @return 0, if this value is equal to the other value; less than 0, if this value
	 * is before the other value; greater than 0, if this value is
	 * after the other value.
	 * @throws NullPointerException if this value is 'null'.
	 */
	@Override
	public int compareTo(final ConvertedValue other) {
		return switch (getDataType()) {
			// Only this value's type decides the comparison. The other value is converted to that
			// type, so comparing 1 with the string "true" gives 0.
			case NUMBER -> toNumber().compareTo(other.toNumber());
			case BOOLEAN ->  toBoolean().compareTo(other.toBoolean());
			case DATE_TIME -> PlatformHelper.compareInstants(toInstant(), other.toInstant());
			case DURATION -> PlatformHelper.compareDurations(toDuration(), other.toDuration());
			case NULL -> throw new NullPointerException("Can not compare a null value");
			// Strings compare by UTF-16 code units, so "10" sorts before "9".
			default -> asString().compareTo(other.asString());
		};
	}

	/**
	 * Checks if this value is a duration.
	 * @return <code>true</code>, if this value is a duration; otherwise <code>false</code>.
	 */
	public boolean isDuration() {
		return getDataType() == DataType.DURATION;
	}

	/**
	 * Checks if this value is a date time.
	 * @return <code>true</code>, if this value is a date time; otherwise <code>false</code>.
	 */
	public boolean isDateTime() {
		return getDataType() == DataType.DATE_TIME;
	}

	@Override
	public String toString() {
		return "EvaluationValue(value=" + getValue() + ", dataType=" + getDataType() + ")";
	}

	/**
	 * Converts this value to a number.
	 * @return the number value.
	 */
	public BigDecimal toNumber() {
		return switch (getDataType()) {
			case NUMBER -> (BigDecimal) value;
			case NULL -> null;
			case BOOLEAN -> Boolean.TRUE.equals(value) ? ONE : ZERO;
			// Strings convert through parseBoolean: "true" gives 1, while "42" gives 0.
			case STRING -> Boolean.parseBoolean((String) value) ? ONE : ZERO;
			default -> ZERO;
		};
	}

}
