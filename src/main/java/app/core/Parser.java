/*
 * Turns the lexer's flat token list into one tree. Operands go on an operand stack, while
 * operators, braces and functions wait on an operator stack until a later token or the end of
 * input forces them to combine. Each combine pops one or two operands and pushes the new node, so
 * the operand stack always holds finished subtrees. Both stacks are fields and are never cleared,
 * so one instance serves one parse call.
 */
package app.core;

import com.ezylang.evalex.parser.ParseException;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Builds the syntax tree of a calculator expression from the Lexer's tokens with the
 * shunting-yard algorithm, honouring operator precedence and associativity, braces, function
 * argument lists, array indexes and structure access.
 */
public class Parser {
    private final String expressionString;
    private final List<Token> tokens;
    private final ConversionOptions configuration;
    private final Deque<Token> operatorStack = new ArrayDeque<>();
    private final Deque<ASTNode> operandStack = new ArrayDeque<>();

    public Parser(String expressionString, List<Token> tokens, ConversionOptions configuration) {
        this.expressionString = expressionString;
        this.tokens = tokens;
        this.configuration = configuration;
    }

    /**
     * The root node of the whole expression.
     */
    public ASTNode parse() throws ParseException {
        // previousToken lets a brace tell whether it opens a function's argument list.
        Token previousToken = null;
        for (Token currentToken : tokens) {
            switch (currentToken.getType()) {
                case VARIABLE_OR_CONSTANT:
                case NUMBER_LITERAL:
                case STRING_LITERAL:
                    // Operands go straight onto the operand stack as leaves.
                    operandStack.push(new ASTNode(currentToken));
                    break;
                case FUNCTION:
                    // A function waits on the operator stack until its closing brace collects the
                    // arguments.
                    operatorStack.push(currentToken);
                    break;
                case COMMA:
                    // A comma finishes the argument before it. Every operator since the innermost
                    // open brace is applied, and the brace stays for the next argument.
                    processOperatorsUntil(Token.TokenType.BRACE_OPEN);
                    break;
                case INFIX_OPERATOR:
                case PREFIX_OPERATOR:
                case POSTFIX_OPERATOR:
                    processOperator(currentToken);
                    break;
                case BRACE_OPEN:
                    processBraceOpen(previousToken, currentToken);
                    break;
                case BRACE_CLOSE:
                    processBraceClose();
                    break;
                case ARRAY_OPEN:
                    processArrayOpen(currentToken);
                    break;
                case ARRAY_CLOSE:
                    processArrayClose();
                    break;
                case STRUCTURE_SEPARATOR:
                    processStructureSeparator(currentToken);
                    break;
                default:
                    throw new ParseException(currentToken.toEvalExToken(),
                            "Unexpected token of type '" + currentToken.getType() + "'");
            }
            previousToken = currentToken;
        }
        // At the end, every waiting operator is applied, most recently stacked first.
        while (!operatorStack.isEmpty()) {
            createOperatorNode(operatorStack.pop());
        }
        // Input such as "()" pushes no operand, so it ends here as an empty expression.
        if (operandStack.isEmpty()) {
            throw new ParseException(expressionString, "Empty expression");
        }
        ASTNode root = operandStack.pop();
        // Operands left over mean two values stood side by side without an operator.
        if (!operandStack.isEmpty()) {
            throw new ParseException(expressionString, "Too many operands");
        }
        return root;
    }

    private void processStructureSeparator(Token currentToken) throws ParseException {
        // Pending structure accesses are applied first, so chains group from the left: a.b.c
        // becomes (a.b).c.
        while (!operatorStack.isEmpty()
                && operatorStack.peek().getType() == Token.TokenType.STRUCTURE_SEPARATOR) {
            createOperatorNode(operatorStack.pop());
        }
        operatorStack.push(currentToken);
    }

    private void processBraceOpen(Token previousToken, Token currentToken) {
        if (previousToken != null && previousToken.getType() == Token.TokenType.FUNCTION) {
            // Marks where this function's arguments start on the operand stack.
            operandStack.push(new ASTNode(new Token(currentToken.getStartPosition(),
                    currentToken.getTokenValue(), Token.TokenType.FUNCTION_PARAM_START)));
        }
        // The brace stays on the stack as the stop for later commas and for the closing brace.
        operatorStack.push(currentToken);
    }

    private void processBraceClose() throws ParseException {
        // Applies everything inside the braces, then drops the open brace itself.
        processOperatorsUntil(Token.TokenType.BRACE_OPEN);
        operatorStack.pop();
        // For a call, the function token sits right under its brace. A plain grouping brace stops
        // here and leaves its one result on the operand stack.
        if (!operatorStack.isEmpty() && operatorStack.peek().getType() == Token.TokenType.FUNCTION) {
            Token functionToken = operatorStack.pop();
            List<ASTNode> parameters = new ArrayList<>();
            // Pops the arguments back to the marker, and inserting at index 0 restores source
            // order. With [marker, 1, 2] on the stack, max(1, 2) gets parameters [1, 2]. The
            // marker itself is discarded.
            while (!operandStack.isEmpty()) {
                ASTNode node = operandStack.pop();
                if (node.getToken().getType() == Token.TokenType.FUNCTION_PARAM_START) {
                    break;
                }
                parameters.add(0, node);
            }
            validateFunctionParameters(functionToken, parameters);
            operandStack.push(new ASTNode(functionToken, parameters.toArray(new ASTNode[0])));
        }
    }

    private void validateFunctionParameters(Token functionToken, List<ASTNode> parameters)
            throws ParseException {
        ExpressionFunction function = functionToken.getFunction();
        // With varargs and two declared parameters, one value is required and any number more is
        // accepted. Without varargs the call must have exactly two.
        int declared = function.getParameterDefinitions().size();
        // A var-arg parameter may also take no value at all.
        int required = function.hasVarArgs() ? declared - 1 : declared;
        if (parameters.size() < required) {
            throw new ParseException(functionToken.toEvalExToken(), "Not enough parameters for function");
        }
        if (!function.hasVarArgs() && parameters.size() > declared) {
            throw new ParseException(functionToken.toEvalExToken(), "Too many parameters for function");
        }
    }

    /**
     * An index access is a two-operand node: the array, then the index.
     */
    private void processArrayOpen(Token currentToken) throws ParseException {
        // Pending structure accesses are applied first, so a.b[0] indexes the result of a.b.
        while (!operatorStack.isEmpty()
                && operatorStack.peek().getType() == Token.TokenType.STRUCTURE_SEPARATOR) {
            createOperatorNode(operatorStack.pop());
        }
        // The ARRAY_INDEX token waiting under the bracket becomes the node's operator once the
        // bracket closes.
        operatorStack.push(new Token(currentToken.getStartPosition(), currentToken.getTokenValue(),
                Token.TokenType.ARRAY_INDEX));
        operatorStack.push(currentToken);
    }

    private void processArrayClose() throws ParseException {
        // For a[1], a and 1 are already operands. Operators inside the brackets are applied, then
        // the bracket and the ARRAY_INDEX token are popped, and node(ARRAY_INDEX, a, 1) replaces
        // the two operands.
        processOperatorsUntil(Token.TokenType.ARRAY_OPEN);
        operatorStack.pop();
        Token arrayToken = operatorStack.pop();
        if (operandStack.size() < 2) {
            throw new ParseException(arrayToken.toEvalExToken(), "Missing operand for array index");
        }
        ASTNode index = operandStack.pop();
        ASTNode array = operandStack.pop();
        operandStack.push(new ASTNode(arrayToken, array, index));
    }

    private void processOperatorsUntil(Token.TokenType untilType) throws ParseException {
        // Stops at the first token of the given type and keeps it. When there is none, it empties
        // the whole operator stack.
        while (!operatorStack.isEmpty() && operatorStack.peek().getType() != untilType) {
            createOperatorNode(operatorStack.pop());
        }
    }

    private void createOperatorNode(Token token) throws ParseException {
        if (operandStack.isEmpty()) {
            throw new ParseException(token.toEvalExToken(), "Missing operand for operator");
        }
        // operand1 is the most recent operand, so for a binary operator it is the right-hand side.
        // For 5 - 2 the stack holds 5 then 2, and the node becomes (5 - 2), not (2 - 5).
        ASTNode operand1 = operandStack.pop();
        // Prefix and postfix operators take one operand only.
        if (token.getType() == Token.TokenType.PREFIX_OPERATOR
                || token.getType() == Token.TokenType.POSTFIX_OPERATOR) {
            operandStack.push(new ASTNode(token, operand1));
        } else {
            if (operandStack.isEmpty()) {
                throw new ParseException(token.toEvalExToken(), "Missing second operand for operator");
            }
            ASTNode operand2 = operandStack.pop();
            operandStack.push(new ASTNode(token, operand2, operand1));
        }
    }

    private void processOperator(Token currentToken) throws ParseException {
        // isOperator rejects braces, brackets and functions, so this loop never reaches below the
        // innermost grouping.
        Token nextToken = operatorStack.peek();
        while (isOperator(nextToken)
                && bindsTighter(currentToken.getOperator(), nextToken.getOperator())) {
            createOperatorNode(operatorStack.pop());
            nextToken = operatorStack.peek();
        }
        operatorStack.push(currentToken);
    }

    /**
     * Whether the stacked operator must be applied before the current one; a stacked structure
     * access (no operator) always is.
     */
    private boolean bindsTighter(InfixOperator currentOperator, InfixOperator stackedOperator) {
        if (stackedOperator == null) {
            return true;
        }
        // A left-associative operator pops a stacked one of equal precedence, so 8 - 3 - 2 becomes
        // (8 - 3) - 2. A right-associative one waits instead, so equal-precedence chains group
        // from the right.
        if (currentOperator.isLeftAssociative()) {
            return currentOperator.getPrecedence(configuration)
                    <= stackedOperator.getPrecedence(configuration);
        }
        return currentOperator.getPrecedence(configuration)
                < stackedOperator.getPrecedence(configuration);
    }

    /**
     * Brace, bracket and function tokens are not operators here, which is what stops
     * processOperator's loop at them.
     */
    private boolean isOperator(Token token) {
        if (token == null) {
            return false;
        }
        switch (token.getType()) {
            case INFIX_OPERATOR:
            case PREFIX_OPERATOR:
            case POSTFIX_OPERATOR:
            case STRUCTURE_SEPARATOR:
                return true;
            default:
                return false;
        }
    }
}
