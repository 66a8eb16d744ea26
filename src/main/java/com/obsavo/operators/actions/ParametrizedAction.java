package com.obsavo.operators.actions;

/**
 * An action run with one parameter.
 */
public interface ParametrizedAction<T> {
    /**
     * Has a single abstract method, so Kotlin can build it from a lambda, as OperationBuilderImpl
     * does.
     */
    void execute(T param);
}
