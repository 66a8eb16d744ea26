package com.obsavo.operators.callbacks;

/**
 * Receives the outcome of an operation: its result or its failure.
 */
public interface ActionCallback<R, F> {
    /**
     * ServerQuery calls exactly one of these two for each call it runs.
     */
    void onSuccess(R result);

    void onFailure(F failure);
}
