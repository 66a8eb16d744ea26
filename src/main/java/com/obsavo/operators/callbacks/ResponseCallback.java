/*
 * Receives the response of a call as a single value, with no separate failure path.
 */
package com.obsavo.operators.callbacks;

public interface ResponseCallback<T> {
    void onResponse(T response);
}
