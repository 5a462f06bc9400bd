/*
 * Named variable storage for a running script, holding JsValue values.
 */
package app.core;

/**
 * The variables of a running script, read and written by name.
 */
public interface ScriptVariables {

    JsValue getVariable(String name);

    void setVariable(String name, JsValue value);
}
