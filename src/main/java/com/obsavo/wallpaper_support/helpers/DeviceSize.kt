package com.obsavo.wallpaper_support.helpers

import android.content.Context
import android.graphics.Point
import android.view.WindowManager

/**
 * The full screen size in pixels, system bars included.
 */
fun Context.getRealDeviceSizeInPixels(): Point {
    val size = Point()
    (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(size)
    return size
}
