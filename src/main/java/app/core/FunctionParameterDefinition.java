/*
 * Holds one immutable function parameter description: a name plus five boolean flags, created
 * through a builder whose setters use a set prefix.
 */
package app.core;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;

@Value
@AllArgsConstructor
@Builder(setterPrefix = "set")
public class FunctionParameterDefinition {
   String name;
   boolean isVarArg;
   boolean isLazy;
   boolean nonZero;
   boolean nonNegative;
}
