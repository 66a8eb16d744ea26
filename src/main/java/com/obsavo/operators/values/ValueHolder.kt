package com.obsavo.operators.values

/**
 * Keeps one value, null until set.
 */
class ValueHolder<T>(var value: T? = null)
