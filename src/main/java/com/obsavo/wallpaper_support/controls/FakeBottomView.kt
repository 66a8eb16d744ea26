package com.obsavo.wallpaper_support.controls

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * An empty view as tall as the system navigation bar, to keep content clear of it.
 */
class FakeBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height ignores the measure spec and layout params; the width follows the parent as
        // usual.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), navigationBarHeight())
    }

    private fun navigationBarHeight(): Int {
        // A platform dimension looked up by name. When it is missing the result is 0, which gives
        // a zero-height view.
        val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
