/*
 * Evaluates a call's raw operands within the scope the script runs in.
 */
package app.core;

/**
 * The scope a script runs in; it evaluates the operands given to a method call.
 */
public interface ScriptContext {
    ScriptValue evaluate(ScriptValue operand);
}
