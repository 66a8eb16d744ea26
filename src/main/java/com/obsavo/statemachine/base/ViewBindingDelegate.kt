package com.obsavo.statemachine.base

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The binding of the fragment's view, inflated on the first read for each view and dropped when
 * that view is destroyed. Reading it while the fragment has no view (outside onCreateView to
 * onDestroyView) fails.
 */
fun <T : ViewBinding> Fragment.viewBinding(inflate: (LayoutInflater) -> T): ReadOnlyProperty<Fragment, T> =
    FragmentViewBinding(inflate)

private class FragmentViewBinding<T : ViewBinding>(
    private val inflate: (LayoutInflater) -> T
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null
    private var isObserving = false

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        // Throws when the fragment has no view
        thisRef.viewLifecycleOwner
        // Registered once per delegate. observeForever keeps the observer for the delegate's whole
        // life.
        if (!isObserving) {
            isObserving = true
            // A null owner marks the destruction of the view, so the next read inflates a new
            // binding.
            thisRef.viewLifecycleOwnerLiveData.observeForever(Observer { if (it == null) binding = null })
        }
        // Inflated without a parent. onCreateView must return this binding's root for the binding
        // to match the fragment's view.
        return inflate(thisRef.layoutInflater).also { binding = it }
    }
}
