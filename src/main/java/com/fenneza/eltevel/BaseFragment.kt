package com.fenneza.eltevel

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

abstract class BaseFragment : Fragment() {

    /**
     * Observes for the view's lifecycle; null values (e.g. isFavourite before a wallpaper is loaded) are skipped.
     */
    fun <T> observe(liveData: LiveData<T>, action: (T) -> Unit) {
        // Bound to viewLifecycleOwner, so the observer ends with the view; call only while a view
        // exists.
        liveData.observe(viewLifecycleOwner, Observer { if (it != null) action(it) })
    }
}
