/*
 * Checks that PatternValueHolder, built over the Dagger component's store, keeps one string per
 * key and that empty or null input changes nothing. Each call to holder() makes a new instance, so
 * a value can only be read back through the shared store. Koin is stopped after each test so its
 * global context does not carry into the next test's application.
 */
package com.eltevel.appcore

import com.eltevel.appcore.dagger.getDaggerAppComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PatternValueHolderTest {
    private fun holder() = PatternValueHolder(getDaggerAppComponent().store)

    @After
    fun tearDown() = stopKoin()

    @Test
    fun keepsValuePerKeyInAppPreferences() {
        // The value is saved and read through different holder instances, so the read works only
        // if it lives in the store and not in the holder.
        holder().saveValue("ads_pattern", "1010")
        holder().saveValue("other", "1")
        assertEquals("1010", holder().getValue("ads_pattern"))
        assertNull(holder().getValue("missing"))
    }

    @Test
    fun ignoresEmptyKeysAndValues() {
        holder().run {
            saveValue("k", "1")
            // An empty value, a null value and an empty key each leave the store alone, so "k"
            // keeps "1" and "" stays unset.
            saveValue("k", "")
            saveValue("k", null)
            saveValue("", "2")
            assertEquals("1", getValue("k"))
            assertNull(getValue(""))
        }
    }
}
