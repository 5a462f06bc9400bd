/*
 * Turns a calculator expression string into a list of typed tokens in one left-to-right pass.
 * getTokens pulls tokens from nextToken, which looks at the current character and hands off to the
 * parse method for strings, numbers, names, arrays or operators. Every placement decision reads
 * previousToken, the last entry of the shared tokens list, so inserted multiplications count as
 * well. Reading state lives in currentChar and currentColumnIndex, which only consumeChar moves
 * forward. Operators and functions come from the ConversionOptions.
 */
package app.core;

import com.ezylang.evalex.parser.ParseException;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a calculator expression into tokens in source order, skipping blanks: numbers (decimal,
 * scientific or 0x hex), quoted strings, names of variables and functions, operators, braces,
 * commas, array brackets and the structure dot. A number directly followed by a name or an opening
 * brace, and a closing brace directly followed by an opening one, get an implicit multiplication.
 */
public class Lexer {
    private final String expressionString;
    private final ConversionOptions configuration;
    private final List<Token> tokens = new ArrayList<>();

    /**
     * Index of the next character to read, one past currentChar. Token positions taken from it are
     * therefore 1-based: a '(' at the very start gets position 1.
     */
    private int currentColumnIndex = 0;
    /**
     * -2 means nothing has been read yet, which skipBlanks checks before reading the first
     * character; -1 means the end of the string.
     */
    private int currentChar = -2;
    /**
     * Count of '(' minus ')' so far. It may never drop below zero and must be zero at the end;
     * arrayBalance follows the same rule for brackets.
     */
    private int braceBalance;
    private int arrayBalance;

    public Lexer(String expressionString, ConversionOptions configuration) {
        this.expressionString = expressionString;
        this.configuration = configuration;
    }

    /**
     * Reads the whole expression and returns its tokens.
     */
    public List<Token> getTokens() throws ParseException {
        Token currentToken = nextToken();
        while (currentToken != null) {
            // The implicit '*' takes the current token's start position and is added first, so
            // validateToken then sees '*' as the previous token. Example: "2x" gives 2, *, x, and
            // "(1)(2)" gives (, 1, ), *, (, 2, ).
            if (implicitMultiplicationPossible(currentToken)) {
                tokens.add(new Token(currentToken.getStartPosition(), "*",
                        Token.TokenType.INFIX_OPERATOR, configuration.getInfixOperator("*")));
            }
            validateToken(currentToken);
            tokens.add(currentToken);
            currentToken = nextToken();
        }
        // Unclosed braces or brackets show up only once input runs out; surplus closers are caught
        // earlier, as they are read.
        if (braceBalance > 0) {
            throw new ParseException(expressionString, "Closing brace not found");
        }
        if (arrayBalance > 0) {
            throw new ParseException(expressionString, "Closing array not found");
        }
        return tokens;
    }

    private boolean implicitMultiplicationPossible(Token currentToken) {
        Token previousToken = previousToken();
        if (previousToken == null) {
            return false;
        }
        Token.TokenType previous = previousToken.getType();
        Token.TokenType current = currentToken.getType();
        // A number followed by a function call gets no '*', because a name before '(' is typed
        // FUNCTION, not VARIABLE_OR_CONSTANT.
        return (previous == Token.TokenType.BRACE_CLOSE && current == Token.TokenType.BRACE_OPEN)
                || (previous == Token.TokenType.NUMBER_LITERAL
                        && current == Token.TokenType.VARIABLE_OR_CONSTANT)
                || (previous == Token.TokenType.NUMBER_LITERAL
                        && current == Token.TokenType.BRACE_OPEN);
    }

    private void validateToken(Token currentToken) throws ParseException {
        Token previousToken = previousToken();
        // parseOperator does not check where an infix operator stands. This check therefore
        // rejects an infix operator directly followed by ')', ',' or another infix, as in "(1 + )"
        // with + defined.
        if (previousToken != null && previousToken.getType() == Token.TokenType.INFIX_OPERATOR) {
            switch (currentToken.getType()) {
                case INFIX_OPERATOR:
                case BRACE_CLOSE:
                case COMMA:
                    throw new ParseException(currentToken.toEvalExToken(),
                            "Unexpected token after infix operator");
                default:
                    break;
            }
        }
    }

    private Token nextToken() throws ParseException {
        skipBlanks();
        // End of input is the only case that returns null, and that ends the loop in getTokens.
        if (currentChar == -1) {
            return null;
        }
        if (currentChar == '"') {
            return parseStringLiteral();
        } else if (currentChar == '(') {
            Token token = new Token(currentColumnIndex, "(", Token.TokenType.BRACE_OPEN);
            consumeChar();
            braceBalance++;
            return token;
        } else if (currentChar == ')') {
            Token token = new Token(currentColumnIndex, ")", Token.TokenType.BRACE_CLOSE);
            consumeChar();
            braceBalance--;
            if (braceBalance < 0) {
                throw new ParseException(token.toEvalExToken(), "Unexpected closing brace");
            }
            return token;
        } else if (currentChar == '[') {
            return parseArrayOpen();
        } else if (currentChar == ']') {
            return parseArrayClose();
        } else if (currentChar == '.' && !isNextCharNumberChar()) {
            Token token = new Token(currentColumnIndex, ".", Token.TokenType.STRUCTURE_SEPARATOR);
            if (arrayOpenOrStructureSeparatorNotAllowed()) {
                throw new ParseException(token.toEvalExToken(), "Structure separator not allowed here");
            }
            consumeChar();
            return token;
        } else if (currentChar == ',') {
            Token token = new Token(currentColumnIndex, ",", Token.TokenType.COMMA);
            consumeChar();
            return token;
        } else if (Character.isLetter(currentChar) || currentChar == '_') {
            return parseIdentifier();
        } else if (isAtNumberStart()) {
            return parseNumberLiteral();
        } else {
            // Anything else, including characters no operator uses, goes to parseOperator, which
            // throws "Undefined operator" when nothing matches.
            return parseOperator();
        }
    }

    private Token parseArrayOpen() throws ParseException {
        Token token = new Token(currentColumnIndex, "[", Token.TokenType.ARRAY_OPEN);
        if (arrayOpenOrStructureSeparatorNotAllowed()) {
            throw new ParseException(token.toEvalExToken(), "Array open not allowed here");
        }
        consumeChar();
        arrayBalance++;
        return token;
    }

    private Token parseArrayClose() throws ParseException {
        Token token = new Token(currentColumnIndex, "]", Token.TokenType.ARRAY_CLOSE);
        Token previousToken = previousToken();
        // A ']' must follow a value. An empty "a[]" and a leading ']' are both refused here,
        // before the balance is touched.
        boolean allowed = previousToken != null;
        if (allowed) {
            switch (previousToken.getType()) {
                case BRACE_OPEN:
                case INFIX_OPERATOR:
                case PREFIX_OPERATOR:
                case FUNCTION:
                case COMMA:
                case ARRAY_OPEN:
                    allowed = false;
                    break;
                default:
                    break;
            }
        }
        if (!allowed) {
            throw new ParseException(token.toEvalExToken(), "Array close not allowed here");
        }
        consumeChar();
        arrayBalance--;
        if (arrayBalance < 0) {
            throw new ParseException(token.toEvalExToken(), "Unexpected closing array");
        }
        return token;
    }

    private boolean arrayOpenOrStructureSeparatorNotAllowed() {
        Token previousToken = previousToken();
        if (previousToken == null) {
            return true;
        }
        // Only a name, ')', ']' or a string can be indexed or have members. "a[0]" and "a.b" pass,
        // while "2[0]" and a leading '[' throw.
        switch (previousToken.getType()) {
            case BRACE_CLOSE:
            case VARIABLE_OR_CONSTANT:
            case ARRAY_CLOSE:
            case STRING_LITERAL:
                return false;
            default:
                return true;
        }
    }

    private boolean prefixOperatorAllowed() {
        Token previousToken = previousToken();
        if (previousToken == null) {
            return true;
        }
        // A prefix operator fits where a value must start: at the beginning, or after '(', an
        // operator or a comma. A symbol defined both ways therefore reads as prefix in "(-1)" and
        // as infix in "2-1".
        switch (previousToken.getType()) {
            case BRACE_OPEN:
            case INFIX_OPERATOR:
            case COMMA:
            case PREFIX_OPERATOR:
                return true;
            default:
                return false;
        }
    }

    private boolean infixOperatorAllowed() {
        Token previousToken = previousToken();
        // An infix operator needs a finished value on its left, so it is never allowed at the
        // start of input.
        if (previousToken == null) {
            return false;
        }
        switch (previousToken.getType()) {
            case BRACE_CLOSE:
            case VARIABLE_OR_CONSTANT:
            case STRING_LITERAL:
            case POSTFIX_OPERATOR:
            case NUMBER_LITERAL:
            case ARRAY_CLOSE:
                return true;
            default:
                return false;
        }
    }

    /**
     * Reads the longest run of characters that still names an operator allowed at this place.
     */
    private Token parseOperator() throws ParseException {
        int tokenStartIndex = currentColumnIndex;
        StringBuilder tokenValue = new StringBuilder();
        while (true) {
            // Each appended character is consumed, even on the last round, so the loop always
            // leaves currentChar on the first character after the operator.
            tokenValue.append((char) currentChar);
            // Looks one character ahead. With both '<' and '<=' defined, "a<=b" reads '<', finds
            // '<=' known and takes '='. It then finds '<=b' unknown and stops with '<='.
            String longer = tokenValue.toString() + (char) peekNextChar();
            boolean longerFound = (prefixOperatorAllowed() && configuration.getPrefixOperator(longer) != null)
                    || (infixOperatorAllowed() && configuration.getInfixOperator(longer) != null);
            consumeChar();
            if (!longerFound || currentChar == -1) {
                break;
            }
        }
        String tokenString = tokenValue.toString();
        if (prefixOperatorAllowed() && configuration.getPrefixOperator(tokenString) != null) {
            return new Token(tokenStartIndex, tokenString, Token.TokenType.PREFIX_OPERATOR,
                    configuration.getPrefixOperator(tokenString));
        } else if (configuration.getInfixOperator(tokenString) != null) {
            return new Token(tokenStartIndex, tokenString, Token.TokenType.INFIX_OPERATOR,
                    configuration.getInfixOperator(tokenString));
        }
        throw new ParseException(tokenStartIndex, tokenStartIndex + tokenString.length() - 1,
                tokenString, "Undefined operator '" + tokenString + "'");
    }

    private Token parseNumberLiteral() throws ParseException {
        int tokenStartIndex = currentColumnIndex;
        StringBuilder tokenValue = new StringBuilder();
        int nextChar = peekNextChar();
        // "0x" or "0X" starts a hex number: both characters are kept and hex digits follow, so
        // "0x1F" stays "0x1F" in the token text.
        if (currentChar == '0' && (nextChar == 'x' || nextChar == 'X')) {
            tokenValue.append((char) currentChar);
            consumeChar();
            tokenValue.append((char) currentChar);
            consumeChar();
            while (currentChar != -1 && Character.digit(currentChar, 16) >= 0) {
                tokenValue.append((char) currentChar);
                consumeChar();
            }
        } else {
            int lastChar = -1;
            // isAtNumberChar looks at the character before the current one, which is the last one
            // appended here. In "1.5e-3" every character is accepted. In "1+2" the '+' is not,
            // since a sign only fits right after 'e'.
            while (currentChar != -1 && isAtNumberChar()) {
                tokenValue.append((char) currentChar);
                lastChar = currentChar;
                consumeChar();
            }
            // A number may not end in an exponent letter or its sign, so "2e" and "2e+" throw
            // here.
            if (lastChar == 'e' || lastChar == 'E' || lastChar == '+' || lastChar == '-') {
                throw new ParseException(new Token(tokenStartIndex, tokenValue.toString(),
                        Token.TokenType.NUMBER_LITERAL).toEvalExToken(), "Illegal scientific format");
            }
        }
        return new Token(tokenStartIndex, tokenValue.toString(), Token.TokenType.NUMBER_LITERAL);
    }

    /**
     * A name is an operator written as a word, a function when an opening brace follows, or else a
     * variable or constant.
     */
    private Token parseIdentifier() throws ParseException {
        int tokenStartIndex = currentColumnIndex;
        StringBuilder tokenValue = new StringBuilder();
        while (currentChar != -1
                && (Character.isLetterOrDigit(currentChar) || currentChar == '_')) {
            tokenValue.append((char) currentChar);
            consumeChar();
        }
        String tokenName = tokenValue.toString();
        // Word operators are tried first, the prefix form only where a prefix fits, so such words
        // never become variables or functions.
        if (prefixOperatorAllowed() && configuration.getPrefixOperator(tokenName) != null) {
            return new Token(tokenStartIndex, tokenName, Token.TokenType.PREFIX_OPERATOR,
                    configuration.getPrefixOperator(tokenName));
        } else if (configuration.getInfixOperator(tokenName) != null) {
            return new Token(tokenStartIndex, tokenName, Token.TokenType.INFIX_OPERATOR,
                    configuration.getInfixOperator(tokenName));
        }
        // Blanks are skipped before looking for '(', so "sin (x)" is still a function call.
        skipBlanks();
        if (currentChar == '(') {
            ExpressionFunction function = configuration.getFunction(tokenName);
            // A name followed by '(' must be a configured function; it never falls back to being a
            // variable.
            if (function == null) {
                throw new ParseException(tokenStartIndex, currentColumnIndex, tokenName,
                        "Undefined function '" + tokenName + "'");
            }
            return new Token(tokenStartIndex, tokenName, Token.TokenType.FUNCTION, function);
        }
        return new Token(tokenStartIndex, tokenName, Token.TokenType.VARIABLE_OR_CONSTANT);
    }

    private Token parseStringLiteral() throws ParseException {
        int tokenStartIndex = currentColumnIndex;
        StringBuilder tokenValue = new StringBuilder();
        // Drops the opening quote. The loop also consumes the closing quote, which is not kept in
        // the token text.
        consumeChar();
        boolean inQuote = true;
        while (inQuote && currentChar != -1) {
            // A backslash sends the next character through escapeCharacter. An escaped quote is
            // therefore kept in the text instead of ending the string.
            if (currentChar == '\\') {
                consumeChar();
                tokenValue.append(escapeCharacter(currentChar));
            } else if (currentChar == '"') {
                inQuote = false;
            } else {
                tokenValue.append((char) currentChar);
            }
            consumeChar();
        }
        // Input that ends inside the string throws, with the span from the opening quote to the
        // end.
        if (inQuote) {
            throw new ParseException(tokenStartIndex, currentColumnIndex, tokenValue.toString(),
                    "Closing quote not found");
        }
        return new Token(tokenStartIndex, tokenValue.toString(), Token.TokenType.STRING_LITERAL);
    }

    /**
     * Only eight escapes are known; any other character after a backslash throws.
     */
    private char escapeCharacter(int character) throws ParseException {
        switch (character) {
            case '\'':
                return '\'';
            case '"':
                return '"';
            case '\\':
                return '\\';
            case 'n':
                return '\n';
            case 'r':
                return '\r';
            case 't':
                return '\t';
            case 'b':
                return '\b';
            case 'f':
                return '\f';
            default:
                throw new ParseException(currentColumnIndex, 1, "\\" + (char) character,
                        "Unknown escape character");
        }
    }

    private boolean isAtNumberStart() {
        // A leading '.' starts a number only before a digit, as in ".5".
        return Character.isDigit(currentChar)
                || (currentChar == '.' && Character.isDigit(peekNextChar()));
    }

    private boolean isAtNumberChar() {
        int previousChar = peekPreviousChar();
        if (previousChar == 'e' || previousChar == 'E') {
            return Character.isDigit(currentChar) || currentChar == '+' || currentChar == '-';
        }
        if (previousChar == '.') {
            return Character.isDigit(currentChar) || currentChar == 'e' || currentChar == 'E';
        }
        return Character.isDigit(currentChar) || currentChar == '.' || currentChar == 'e'
                || currentChar == 'E';
    }

    private boolean isNextCharNumberChar() {
        if (peekNextChar() == -1) {
            return false;
        }
        // Steps forward one character to ask isAtNumberChar with '.' as the previous character. It
        // then puts the index back and rereads currentChar, which is the '.' again, so the
        // position is unchanged afterwards.
        consumeChar();
        boolean isAtNumber = isAtNumberChar();
        currentColumnIndex--;
        currentChar = expressionString.charAt(currentColumnIndex - 1);
        return isAtNumber;
    }

    private Token previousToken() {
        return tokens.isEmpty() ? null : tokens.get(tokens.size() - 1);
    }

    private void skipBlanks() {
        // The first call reads the first character. An empty string goes straight to -1 and yields
        // no tokens.
        if (currentChar == -2) {
            consumeChar();
        }
        while (currentChar != -1 && Character.isWhitespace(currentChar)) {
            consumeChar();
        }
    }

    /**
     * Gives the character after currentChar, since currentColumnIndex already points one past it;
     * gives -1 at the end.
     */
    private int peekNextChar() {
        return currentColumnIndex == expressionString.length()
                ? -1 : expressionString.charAt(currentColumnIndex);
    }

    private int peekPreviousChar() {
        return currentColumnIndex == 1 ? -1 : expressionString.charAt(currentColumnIndex - 2);
    }

    private void consumeChar() {
        if (currentColumnIndex == expressionString.length()) {
            currentChar = -1;
        } else {
            currentChar = expressionString.charAt(currentColumnIndex++);
        }
    }
}
