/*
 * Rounds its single argument up to a whole number, toward positive infinity, so 2.1 gives 3 and
 * -2.7 gives -2, then converts it back through the context.
 */
package app.core;

import java.math.BigDecimal;
import java.math.RoundingMode;

@FunctionParameter(name = "value")
public class CeilingScaleFunction extends ExpressionFunction {

  @Override
  public ConvertedValue evaluate(Expression context, Token scope, ConvertedValue... args) {
    BigDecimal decimal = args[0].toNumber().setScale(0, RoundingMode.CEILING);
    return context.convertToValue(decimal);
  }

}
