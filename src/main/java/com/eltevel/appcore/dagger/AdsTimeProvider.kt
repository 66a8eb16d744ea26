package com.eltevel.appcore.dagger

import android.os.SystemClock

/**
 * Keeps the break between fullscreen ads; an ad may show when none has been shown yet or the
 * break has passed since the last one.
 */
class AdsTimeProvider {
    private var breakMillis = 0L
    private var lastShown: Long? = null

    fun changeDefaultBreak(seconds: Int) {
        // Long multiplication, e.g. 30 gives 30000; an int could overflow.
        breakMillis = seconds * 1000L
    }

    /**
     * elapsedRealtime counts through sleep and ignores clock changes; the break is kept only in
     * memory.
     */
    fun canShowAd(): Boolean = lastShown.let { it == null || SystemClock.elapsedRealtime() - it >= breakMillis }

    fun markAdShown() {
        lastShown = SystemClock.elapsedRealtime()
    }
}
