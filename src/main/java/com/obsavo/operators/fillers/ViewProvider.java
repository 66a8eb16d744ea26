package com.obsavo.operators.fillers;

import android.view.View;

/**
 * Gives a view when asked, so it can be looked up after the action that uses it was built.
 */
public interface ViewProvider<V extends View> {
    /**
     * Called each time the view is needed, so the result may differ between calls.
     */
    V getView();
}
