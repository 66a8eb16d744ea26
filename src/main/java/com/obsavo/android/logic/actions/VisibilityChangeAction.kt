package com.obsavo.android.logic.actions

import android.view.View
import com.obsavo.operators.actions.ParametrizedAction
import com.obsavo.operators.fillers.ViewProvider

/**
 * Sets the visibility of the provided view; the view is looked up on each run.
 */
class VisibilityChangeAction(
    private val viewProvider: ViewProvider<out View>
) : ParametrizedAction<VisibilityChangeAction.Visibility> {

    override fun execute(param: Visibility) {
        // The view is fetched at execute time, so the action can be built before the view exists.
        viewProvider.view.visibility = param.value
    }

    /**
     * Only these two states can be set; INVISIBLE cannot be reached through this action.
     */
    enum class Visibility(val value: Int) {
        VISIBLE(View.VISIBLE),
        GONE(View.GONE)
    }
}
