/*
 * Lays out a 480 by 800 CoordinatorLayout holding an AppBarLayout with a 200 px scrolling child,
 * plus a full-size view using FixScrollingFooterBehavior. It then moves the bar up by 50 and calls
 * the behavior directly. The expected bottom padding is scroll range plus bar top: 200 + (-50) =
 * 150. onDependentViewChanged must return true, meaning the child changed.
 */
package com.fenneza.eltevel

import android.view.ContextThemeWrapper
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FixScrollingFooterBehaviorTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun padsChildByScrollRangePlusBarTop() {
        // AppBarLayout checks its context's Material theme, so it needs a themed context.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.ModernAppTheme)
        val parent = CoordinatorLayout(context)
        val bar = AppBarLayout(context)
        // SCROLL_FLAG_SCROLL makes this child's 200 px count toward the bar's total scroll range.
        bar.addView(View(context), AppBarLayout.LayoutParams(MATCH_PARENT, 200).apply {
            scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
        })
        val behavior = FixScrollingFooterBehavior()
        val child = View(context)
        parent.addView(bar, CoordinatorLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        parent.addView(child, CoordinatorLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply { this.behavior = behavior })
        parent.measure(makeMeasureSpec(480, EXACTLY), makeMeasureSpec(800, EXACTLY))
        parent.layout(0, 0, 480, 800)
        // Moves the bar's top from 0 to -50 without a new layout, as a scroll would.
        bar.offsetTopAndBottom(-50)
        // Nothing scrolls here to trigger the callback, so it is called by hand with the bar as
        // the dependency.
        assertTrue(behavior.onDependentViewChanged(parent, child, bar))
        assertEquals(150, child.paddingBottom)
    }
}
