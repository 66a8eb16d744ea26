package com.obsavo.operators.actions;

/**
 * An action run without parameters.
 */
public interface Action {
    /**
     * Takes no input and returns nothing; any outcome goes through side effects.
     */
    void execute();
}
