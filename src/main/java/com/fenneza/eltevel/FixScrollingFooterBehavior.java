/*
 * CoordinatorLayout behavior for a scrolling view under an AppBarLayout. After the standard
 * positioning, it sets the view's bottom padding to the app bar's remaining collapse distance, so
 * the bottom of the content can still be reached while the bar is not fully collapsed.
 */
package com.fenneza.eltevel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class FixScrollingFooterBehavior extends AppBarLayout.ScrollingViewBehavior
{
    private AppBarLayout appBarLayout;

    public FixScrollingFooterBehavior() {
    }

    /**
     * Used when the behavior is named in a layout XML attribute, which inflates it through this
     * signature.
     */
    public FixScrollingFooterBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency)
    {
        // Keeps only the first dependency, and the cast relies on it being an AppBarLayout.
        if (appBarLayout == null) {
            appBarLayout = (AppBarLayout) dependency;
        }
        boolean result = super.onDependentViewChanged(parent, child, dependency);

        int newBottomPadding = calculateBottomPadding(appBarLayout);
        boolean isPaddingChanged = newBottomPadding != child.getPaddingBottom();
        if (isPaddingChanged)
        {
            child.setPadding(child.getPaddingLeft(), child.getPaddingTop(), child.getPaddingRight(), newBottomPadding);
            child.requestLayout();
        }
        // True tells CoordinatorLayout that the child changed.
        return isPaddingChanged || result;
    }

    private int calculateBottomPadding(AppBarLayout barLayout) {
        // Top falls from 0 to minus the scroll range as the bar collapses. A range of 200 with top
        // -50 gives padding 150, and a fully collapsed bar gives 0.
        return barLayout.getTotalScrollRange() + barLayout.getTop();
    }
}
