/*
 * Translates each MathOperator ordinal into a fixed case number from 1 to 10, so switches over
 * those numbers stay correct however the enum's constants are ordered. Each assignment sits in its
 * own try, so a constant missing at run time leaves just its slot at 0, as are slots for any
 * unlisted constants.
 */
package app.core;

public abstract class OperatorSwitchMap {
    // Maps each operator's ordinal to its case index in switch statements.
    public static final int[] $SwitchMap$b$MathOperator = new int[MathOperator.values().length];

    static {
        try {
            // For example, if ADD has ordinal 4, slot 4 is set to 1.
            $SwitchMap$b$MathOperator[MathOperator.ADD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$b$MathOperator[MathOperator.DIVIDE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$b$MathOperator[MathOperator.MODULUS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$b$MathOperator[MathOperator.MULTIPLY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$b$MathOperator[MathOperator.NEGATE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$b$MathOperator[MathOperator.POST_DECREMENT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$b$MathOperator[MathOperator.POST_INCREMENT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$b$MathOperator[MathOperator.PRE_DECREMENT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$b$MathOperator[MathOperator.PRE_INCREMENT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$b$MathOperator[MathOperator.SUBTRACT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
    }
}
