package com.obsavo.operators.extractors;

/**
 * Takes a value of type T out of a source S.
 */
public interface Extractor<S, T> {
    /**
     * Reads one value out of source. The interface says nothing on null sources or results.
     */
    T from(S source);
}
