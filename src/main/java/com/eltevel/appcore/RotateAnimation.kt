/*
 * Spins a view endlessly around its own center, one full turn every 2.5 seconds, starting at once.
 */
package com.eltevel.appcore

import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation

fun startRotateAnimation(view: View) {
    val animation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
    animation.duration = 2500
    animation.repeatCount = RotateAnimation.INFINITE
    view.animation = animation
    animation.start()
}
