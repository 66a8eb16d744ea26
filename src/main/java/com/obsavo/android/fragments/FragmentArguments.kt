/*
 * Property delegates that keep a fragment's values in its arguments Bundle, one key per property
 * name, for strings, Parcelables and Serializables. nonNull wraps any of them so that a read
 * before a write throws. Setting a value creates the arguments Bundle when the fragment has none.
 * A property declared with these delegates reads back what was written before the fragment was
 * recreated.
 */
package com.obsavo.android.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Kept in the fragment's arguments under the property name, so the value outlives recreation.
 */
private class ArgumentDelegate<T>(
    private val read: Bundle.(String) -> T?,
    private val write: Bundle.(String, T?) -> Unit
) : ReadWriteProperty<Fragment, T?> {

    /**
     * Gives null when there is no arguments Bundle or no entry under the property name.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T? =
        thisRef.arguments?.read(property.name)

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T?) {
        // A new Bundle is made only when arguments is null. Fragment refuses setArguments once its
        // state is saved, so first values must be set before that.
        val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        arguments.write(property.name, value)
    }
}

fun stringArg(): ReadWriteProperty<Fragment, String?> =
    ArgumentDelegate({ getString(it) }, { key, value -> putString(key, value) })

fun <T : Parcelable> parcelableArg(): ReadWriteProperty<Fragment, T?> =
    ArgumentDelegate({ getParcelable<T>(it) }, { key, value -> putParcelable(key, value) })

/**
 * The read cast is unchecked, so a stored value of another type fails only where the caller uses
 * it. The write cast is checked, so a value that is not Serializable throws ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
fun <T> serializableArg(): ReadWriteProperty<Fragment, T?> =
    ArgumentDelegate({ getSerializable(it) as T? }, { key, value -> putSerializable(key, value as Serializable?) })

/**
 * Makes an argument delegate non-null: reading it before it was set fails.
 */
fun <T : Any> nonNull(delegate: ReadWriteProperty<Fragment, T?>): ReadWriteProperty<Fragment, T> =
    object : ReadWriteProperty<Fragment, T> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
            delegate.getValue(thisRef, property)
                ?: throw IllegalStateException("Argument ${property.name} was read before it was set")

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) =
            delegate.setValue(thisRef, property, value)
    }
