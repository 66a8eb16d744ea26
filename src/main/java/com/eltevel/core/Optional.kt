/*
 * Wraps a possibly null value in a holder that is itself never null.
 */
package com.eltevel.core

class Optional<T>(val value: T?)
