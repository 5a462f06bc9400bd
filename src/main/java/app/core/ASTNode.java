/*
 * Holds one node of an expression tree; because children are passed to the constructor, a parser
 * has to build the tree bottom up, finishing the operands before the node that applies to them.
 */
package app.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A node of a parsed calculator expression: a token and the nodes it applies to (the operands of
 * an operator, the arguments of a function, or the array and index of an index access).
 */
public final class ASTNode {
    private final Token token;
    private final List<ASTNode> children;

    public ASTNode(Token token, ASTNode... children) {
        this.token = token;
        // Arrays.asList is a view over the varargs array, so an array passed in directly must not
        // be changed later; the wrapper only blocks changes made through the list.
        this.children = Collections.unmodifiableList(Arrays.asList(children));
    }

    public Token getToken() {
        return token;
    }

    /**
     * The child nodes in source order; empty for literals and variables.
     */
    public List<ASTNode> getChildren() {
        return children;
    }
}
