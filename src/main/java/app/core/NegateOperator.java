/*
 * A unary negation operator: a non-number operand raises an unsupported-data-type error, and a
 * number is negated using the configuration's math context.
 */
package app.core;

import com.ezylang.evalex.EvaluationException;

/**
 * Marked as not left-associative, unlike the default for binary operators.
 */
@OperatorInfo(
   leftAssociative = false
)
public class NegateOperator extends AbstractOperator {
   @Override
   public ConvertedValue evaluate(Expression evaluationContext, Token token, ConvertedValue... params) throws EvaluationException {
      ConvertedValue operand = params[0];
      if(!operand.isNumber()) {
         throw EvaluationException.ofUnsupportedDataTypeInOperation(token.toEvalExToken());
      }
      else {
         return evaluationContext.convertToValue(operand.toNumber().negate(evaluationContext.getConfiguration().getMathContext()));
      }
   }
}
