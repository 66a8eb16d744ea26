// Stand-in for com.github.lzyzsd:circleprogress's CircleProgress (served by no registry here): a plain view that
// only takes the place of the original in the layout; nothing calls its progress members.
package com.github.lzyzsd.circleprogress

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Draws nothing here, unlike the library's circle view.
 */
class CircleProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
