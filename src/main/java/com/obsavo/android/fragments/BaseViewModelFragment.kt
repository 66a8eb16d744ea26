package com.obsavo.android.fragments

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.obsavo.android.hide
import com.obsavo.android.show

/**
 * A fragment whose LiveData observers live as long as its view.
 */
abstract class BaseViewModelFragment : Fragment() {

    /**
     * Use from onViewCreated onward, since viewLifecycleOwner throws when there is no view.
     */
    fun <T> LiveData<T>.observe(action: (T) -> Unit) {
        observe(viewLifecycleOwner, Observer { action(it) })
    }

    fun LiveData<Boolean>.observeVisibility(view: View) {
        // Each value is unboxed into a Boolean, so only non-null values may be posted.
        observe { if (it) view.show() else view.hide() }
    }
}
