/*
 * Keeps one Variable per anchor, matched by identity, so equal but distinct anchors get separate
 * variables. createObjectVariable makes a variable on first request and returns the same one
 * afterwards. addEquality pins it to an int value and marks it fixed.
 */
package app.core;

import java.util.IdentityHashMap;

// Linear system of the layout solver; here it holds the variables pinned to fixed values.
public final class SolverSystem {
    public static final class Variable {
        public float value;
        public boolean fixed;
    }

    private final IdentityHashMap<Object, Variable> variables = new IdentityHashMap<>();

    public Variable createObjectVariable(Object anchor) {
        Variable variable = variables.get(anchor);
        if (variable == null) {
            variable = new Variable();
            variables.put(anchor, variable);
        }
        return variable;
    }

    public void addEquality(Variable variable, int value) {
        variable.value = value;
        variable.fixed = true;
    }
}
