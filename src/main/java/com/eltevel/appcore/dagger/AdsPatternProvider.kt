package com.eltevel.appcore.dagger

import com.eltevel.appcore.PatternValueHolder

/**
 * The ad pattern of the config, kept in the preferences so it outlives a restart.
 */
class AdsPatternProvider(private val valueHolder: PatternValueHolder) {
    val pattern: String?
        get() = valueHolder.getValue(KEY)

    /**
     * Saving replaces the stored pattern; null is passed on unchanged.
     */
    fun changePattern(pattern: String?) {
        valueHolder.saveValue(KEY, pattern)
    }

    private companion object {
        const val KEY = "ads_pattern"
    }
}
