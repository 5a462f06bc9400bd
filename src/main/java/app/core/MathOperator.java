/*
 * Enum of operator kinds only; it holds no precedence, symbol or evaluation logic.
 */
package app.core;

/**
 * Arithmetic operators by kind: the binary ones, negation, and the pre- and post-increment and
 * decrement forms.
 */
public enum MathOperator {
    ADD,
    SUBTRACT,
    MULTIPLY,
    DIVIDE,
    MODULUS,
    NEGATE,
    PRE_INCREMENT,
    PRE_DECREMENT,
    POST_INCREMENT,
    POST_DECREMENT
}
