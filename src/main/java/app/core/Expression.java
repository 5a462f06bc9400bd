/*
 * Parses an expression string into a cached syntax tree on first use and evaluates it by recursing
 * through evaluateNode, which dispatches on each node's token type. Identifiers are looked up
 * first in the case-insensitive variables map, which is seeded from the configuration's default
 * variables, and then in the function dictionary, which is where setVariable stores every value.
 * Numbers are rounded to the default scale at every node. evaluate then applies the result scale
 * and the optional trailing-zero stripping once, to the final value.
 */
package app.core;

import com.ezylang.evalex.EvaluationException;
import com.ezylang.evalex.parser.ParseException;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import lombok.Getter;

public class Expression {
  /**
   * Cached tree. It is null until getAst parses expressionString, or it is taken from the source
   * instance by the copy constructor so that the copy does not parse again.
   */
  private ASTNode expressionNode;

  /**
   * Keys compare case-insensitively, so "Rate" and "rate" are one entry. It starts with the
   * configuration's default variables, and setVariable only ever removes entries from it.
   */
  private @Getter final Map<String, ConvertedValue> variables =
      new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

  private @Getter final String expressionString;
  private @Getter final ConversionOptions configuration;
  /**
   * Second lookup source for identifiers, consulted only when the variables map has no entry. Each
   * Expression builds its own instance from the configured class.
   */
  private @Getter final KeyValueStore functionDictionary;

  /**
   * Runs the main constructor, so the copy gets its own variables and dictionary, then shares the
   * source's tree. Calling getAst on the source may parse it first, hence the ParseException.
   */
  public Expression(Expression expression) throws ParseException {
    this(expression.getExpressionString(), expression.getConfiguration());
    expressionNode = expression.getAst();
  }

  public Expression(String expressionString) {
    this(expressionString, ConversionOptions.getDefault());
  }

  public Expression(String expressionString, ConversionOptions configuration) {
    this.expressionString = expressionString;
    this.configuration = configuration;
    functionDictionary = DictionaryFactory.create(configuration.getFunctionDictionaryClass());
    variables.putAll(configuration.getDefaultVariables());
  }

  /**
   * Uses the configured rounding mode. For example, 1.235 at scale 2 under HALF_UP gives 1.24.
   */
  private BigDecimal applyScale(BigDecimal value, int scale) {
    return value.setScale(scale,configuration.getMathContext().getRoundingMode());
  }

  /**
   * Child 0 is evaluated to get the structure. Child 1 is only read for its token text, so the
   * field name is used literally and never evaluated.
   */
  private ConvertedValue evaluateStructureAccess(ASTNode node) throws EvaluationException {
    ConvertedValue structure = evaluateNode(node.getChildren().get(0));
    Token fieldToken = node.getChildren().get(1).getToken();
    String fieldName = fieldToken.getTokenValue();

    if (!structure.isStructure()) {
        throw EvaluationException.ofUnsupportedDataTypeInOperation(node.getToken().toEvalExToken());
    }

    // Checked apart from the type test so the message names the missing field.
    if (!structure.asStructure().containsKey(fieldName)) {
        throw new EvaluationException(fieldToken.toEvalExToken(),
            StringUtils.concat("Field '", fieldName, "' not found in structure"));
    }

    return structure.asStructure().get(fieldName);
  }

  /**
   * Collects nodes in pre-order, each node before its children. The recursion depth equals the
   * tree depth.
   */
  private List<ASTNode> flattenNodes(ASTNode tree) {
    var nodesToCheck = new ArrayList<ASTNode>();
    nodesToCheck.add(tree);
    for (ASTNode child : tree.getChildren()) {
      nodesToCheck.addAll(flattenNodes(child));
    }
    return nodesToCheck;
  }

  private ConvertedValue evaluateArrayIndex(ASTNode node) throws EvaluationException {
    ConvertedValue array = evaluateNode(node.getChildren().get(0));
    ConvertedValue index = evaluateNode(node.getChildren().get(1));
    
    if (!array.isArray() || !index.isNumber()) {
        throw EvaluationException.ofUnsupportedDataTypeInOperation(node.getToken().toEvalExToken());
    }
    
    // intValue truncates the index, so 1.9 selects element 1, and -0.5 becomes 0 and passes the
    // check.
    if (index.toNumber().intValue() < 0 || 
        index.toNumber().intValue() >= array.asArray().size()) {
        throw new EvaluationException(node.getToken().toEvalExToken(), 
            String.format("Index %d out of bounds for array of length %d", 
                index.toNumber().intValue(), array.asArray().size()));
    }
    
    return array.asArray().get(index.toNumber().intValue());
  }

  /**
   * Arguments are handled left to right. A lazy position receives its child node wrapped by
   * convertToValue, unevaluated, so the function decides whether to evaluate it. Argument
   * validation runs only after every eager argument has been evaluated, so an error inside an
   * argument surfaces first.
   */
  private ConvertedValue evaluateFunction(ASTNode functionRootNode, Token token) throws
      EvaluationException {
    List<ConvertedValue> parameters = new ArrayList<>();
    for (int i = 0; i < functionRootNode.getChildren().size(); i++) {
      if (token.getFunction().isLazy(i)) {
        parameters.add(convertToValue(functionRootNode.getChildren().get(i)));
      } else {
        parameters.add(evaluateNode(functionRootNode.getChildren().get(i)));
      }
    }
    var parametersArray = parameters.toArray(new ConvertedValue[0]);
    var function = token.getFunction();
    function.validateArguments(token, parametersArray);
    return function.evaluate(this, token, parametersArray);
  }

  /**
   * A name in the variables map hides a dictionary entry with the same name. If both lookups miss,
   * evaluation stops with an error naming the identifier.
   */
  private ConvertedValue evaluateVariable(Token token) throws EvaluationException {
    var result = variables.get(token.getTokenValue());
    if (result == null) {
      result = getFunctionDictionary().get(token.getTokenValue());
    }
    if (result == null) {
      throw new EvaluationException(token.toEvalExToken(),
          StringUtils.concat("Variable or constant value for '",
              token.getTokenValue(), "' not found"));
    }
    return result;
  }

  private ConvertedValue evaluateInfixOperator(ASTNode node, Token token) throws
      EvaluationException {
    ConvertedValue v1, v2;

    InfixOperator operator = token.getOperator();
    // A lazy operator gets both operand nodes unevaluated, which lets it skip the right side.
    // Otherwise the left operand is evaluated before the right one.
    if (operator.isLazy()) {
      v1 = convertToValue(node.getChildren().get(0));
      v2 = convertToValue(node.getChildren().get(1));
    } else {
      v1 = evaluateNode(node.getChildren().get(0));
      v2 = evaluateNode(node.getChildren().get(1));
    }

    return operator.evaluate(this, token, v1, v2);
  }

  /**
   * Only parses; syntax errors surface here as ParseException. The tree stays cached, so a later
   * evaluate does not parse again.
   */
  public void validate() throws ParseException {
    getAst();
  }

  /**
   * Entries go through setVariable in the map's iteration order. If one entry throws, the entries
   * applied before it stay set.
   */
  public Expression withValues(Map<String, ?> values) {
    for (Map.Entry<String, ?> entry : values.entrySet()) {
      setVariable(entry.getKey(), entry.getValue());
    }
    return this;
  }

  public Expression withVariable(String name, Object value) {
    return setVariable(name, value);
  }

  public ConvertedValue convertToValue(Object value) {
    return ConvertedValue.ofWithContext(value, configuration);
  }

  /**
   * A name already in the variables map may be replaced only when the configuration allows
   * overwriting constants. The map entry is then removed so that evaluateVariable falls through to
   * the new dictionary value.
   */
  public Expression setVariable(String name, Object value) {
    if (variables.containsKey(name)) {
      if (!configuration.isAllowOverwriteConstants()) {
        throw new UnsupportedOperationException(
            StringUtils.concat("Can't set value for constant '", name, "'"));
      }
      variables.remove(name);
    }
    getFunctionDictionary().put(name, convertToValue(value));
    return this;
  }

  public ConvertedValue evaluateNode(ASTNode node) throws
      EvaluationException {

    Token token = node.getToken();
    ConvertedValue result;

    switch (token.getType()) {
      case NUMBER_LITERAL -> result =
          ConvertedValue.ofNumberString(token.getTokenValue(),
              configuration.getMathContext());
      case STRING_LITERAL -> result = ConvertedValue.ofString(token.getTokenValue());
      case VARIABLE_OR_CONSTANT -> {
        result = evaluateVariable(token);
        // A variable can hold a sub-expression tree, which is evaluated in place with this
        // instance's variables.
        if (result.isExpressionNode()) {
          result = evaluateNode(result.asExpression());
        }
      }
      case PREFIX_OPERATOR, POSTFIX_OPERATOR -> {
        ConvertedValue value = evaluateNode(node.getChildren().get(0));
        result = token.getOperator().evaluate(this, token, value);
      }
      case INFIX_OPERATOR -> result = evaluateInfixOperator(node, token);
      case ARRAY_INDEX -> result = evaluateArrayIndex(node);
      case STRUCTURE_SEPARATOR -> result = evaluateStructureAccess(node);
      case FUNCTION -> result = evaluateFunction(node, token);
      default -> throw new EvaluationException(token.toEvalExToken(),
          "Unexpected evaluation token: " + token);
    }
    // A default scale of -1 turns this off. Because it applies at every node, intermediate values
    // are rounded too: with scale 2 and HALF_UP, 1/3 becomes 0.33 before "* 3", giving 0.99.
    if (result.isNumber() && this.configuration.getDefaultScale() != -1) {
        result = ConvertedValue.ofNumber(applyScale(result.toNumber(),
                this.configuration.getDefaultScale()));
    }
    return result;
  }

  public List<ASTNode> getAllNodes() throws ParseException {
    return flattenNodes(getAst());
  }

  /**
   * Parses once. Later calls return the same tree until a copy or the constructor supplies
   * another.
   */
  public ASTNode getAst() throws ParseException {
    if (expressionNode == null) {
      Lexer lexer = new Lexer(expressionString, configuration);
      Parser parser = new Parser(expressionString, lexer.getTokens(), configuration);
      expressionNode = parser.parse();
    }
    return expressionNode;
  }

  /**
   * Goes through convertToValue, so a double is converted by the same rules as values passed to
   * setVariable.
   */
  public ConvertedValue ofNumber(double val) {
    return convertToValue(val);
  }

  /**
   * Collects names that occur as identifiers in the tree and are absent from the variables map.
   * Names set only through setVariable still appear here, because those values live in the
   * dictionary.
   */
  public Set<String> getUndefinedVariables() throws ParseException {
    Set<String> result = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
    for (ASTNode node : getAllNodes()) {
      if (node.getToken().getType() == Token.TokenType.VARIABLE_OR_CONSTANT
          && !variables.containsKey(node.getToken().getTokenValue())) {
        result.add(node.getToken().getTokenValue());
      }
    }
    return result;
  }

  /**
   * Narrows the undefined names to those the dictionary also lacks, which are exactly the names
   * evaluateVariable would reject.
   */
  public Set<String> getUnresolvedVariables() throws ParseException {
    Set<String> resolvedVariables = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
    for (String variable : getUndefinedVariables()) {
      var value = getFunctionDictionary().get(variable);
      if (value == null) {
        resolvedVariables.add(variable);
      }
    }
    return resolvedVariables;
  }

  /**
   * Parses any string with this configuration and leaves the cached tree untouched.
   */
  public ASTNode parse(String expressionString) throws ParseException {
    Lexer lexer = new Lexer(expressionString, configuration);
    Parser parser = new Parser(expressionString, lexer.getTokens(), configuration);
    return parser.parse();
  }

  public Expression copy() throws ParseException {
    return new Expression(this);
  }

  public ConvertedValue evaluate() throws EvaluationException, ParseException {
    ConvertedValue result = evaluateNode(getAst());
    if (result.isNumber()) {
      BigDecimal value = result.toNumber();
      // The result scale is applied before stripping, so with scale 2, 12.504 becomes 12.50 and
      // then 12.5.
      if (configuration.getResultScale() != -1) {
        value = applyScale(value, configuration.getResultScale());
      }
      if (configuration.isStripTrailingZeros()) {
        // Zero gets scale 0 explicitly, so 0.00 always comes back as 0. stripTrailingZeros can
        // give a negative scale, for example 1200 becomes 1.2E+3.
        if (value.signum() == 0) {
          value = new BigDecimal(BigInteger.ZERO, 0);
        } else {
          value = value.stripTrailingZeros();
        }
      }
      result = ConvertedValue.ofNumber(value);
    }
    return result;
  }

}
