/*
 * Immutable calculator token holding position, text and kind, plus the function or operator
 * attached to it. The three public constructors all chain to one private constructor, which leaves
 * null whichever of function and operator was not given. toEvalExToken maps the token onto
 * EvalEx's own token by kind name, so errors raised through EvalEx point at the same place in the
 * expression.
 */
package app.core;

/**
 * One piece of a calculator expression as the Lexer read it: its text, where it starts, its kind,
 * and the function or operator it names.
 */
public final class Token {

    /**
     * The kinds of token the Lexer and Parser produce.
     */
    public enum TokenType {
        BRACE_OPEN,
        BRACE_CLOSE,
        COMMA,
        STRING_LITERAL,
        NUMBER_LITERAL,
        VARIABLE_OR_CONSTANT,
        INFIX_OPERATOR,
        PREFIX_OPERATOR,
        POSTFIX_OPERATOR,
        FUNCTION,
        FUNCTION_PARAM_START,
        ARRAY_OPEN,
        ARRAY_CLOSE,
        ARRAY_INDEX,
        STRUCTURE_SEPARATOR
    }

    private final int startPosition;
    private final String tokenValue;
    private final TokenType type;
    private final ExpressionFunction function;
    private final InfixOperator operator;

    public Token(int startPosition, String tokenValue, TokenType type) {
        this(startPosition, tokenValue, type, null, null);
    }

    public Token(int startPosition, String tokenValue, TokenType type, ExpressionFunction function) {
        this(startPosition, tokenValue, type, function, null);
    }

    public Token(int startPosition, String tokenValue, TokenType type, InfixOperator operator) {
        this(startPosition, tokenValue, type, null, operator);
    }

    /**
     * The only constructor that sets every field; through the public constructors a token carries
     * at most one of function and operator.
     */
    private Token(int startPosition, String tokenValue, TokenType type, ExpressionFunction function,
            InfixOperator operator) {
        this.startPosition = startPosition;
        this.tokenValue = tokenValue;
        this.type = type;
        this.function = function;
        this.operator = operator;
    }

    public int getStartPosition() {
        return startPosition;
    }

    public String getTokenValue() {
        return tokenValue;
    }

    public TokenType getType() {
        return type;
    }

    /**
     * The function a FUNCTION token calls; null for every other kind.
     */
    public ExpressionFunction getFunction() {
        return function;
    }

    /**
     * The operator an operator token stands for; null for every other kind.
     */
    public InfixOperator getOperator() {
        return operator;
    }

    /**
     * The same position, text and kind as EvalEx's own token, which its EvaluationException and
     * ParseException take to report where the error is.
     */
    public com.ezylang.evalex.parser.Token toEvalExToken() {
        // Converts by constant name, so each TokenType here needs a constant of the same name in
        // EvalEx's TokenType, or valueOf throws IllegalArgumentException.
        return new com.ezylang.evalex.parser.Token(startPosition, tokenValue,
                com.ezylang.evalex.parser.Token.TokenType.valueOf(type.name()));
    }

    @Override
    public String toString() {
        // Prints position, value and kind only; function and operator are not included.
        return "Token(startPosition=" + startPosition + ", value=" + tokenValue + ", type=" + type + ")";
    }
}
