/*
 * Writes each logged event to the debug log under the WPLogger tag.
 */
package com.obsavo.android.dialogs

import android.util.Log

class WPLogger {

    fun logEvent(event: String) {
        Log.d(TAG, event)
    }

    private companion object {
        const val TAG = "WPLogger"
    }
}
