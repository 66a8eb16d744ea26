/*
 * Builds FancyButton from Robolectric attribute sets, once for each fancy_side value. For each one
 * it checks where the image sits among the children and what image and text show as selection
 * changes. shown() reads the image's resource id through Robolectric's drawable shadow, plus the
 * text view's text.
 */
package com.eltevel.appcore.controls

import android.widget.ImageView
import android.widget.TextView
import com.eltevel.appcore.R
import com.fenneza.eltevel.R.drawable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FancyButtonTest {
    @After
    fun tearDown() = stopKoin()

    private fun FancyButton.shown() = listOf(
        shadowOf(findViewById<ImageView>(R.id.fancy_image).drawable).createdFromResId,
        findViewById<TextView>(R.id.fancy_text).text.toString()
    )

    @Test
    fun showsAttributesInChosenLayoutAndSwapsWhenSelected() {
        // Side "0" must put the image at child index 0 and side "1" at index 1. The second pass
        // sets no fancy_selected_text, so "New" must stay when the button is selected.
        for ((side, selectedText) in listOf("0" to "Chosen", "1" to null)) {
            val attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.fancy_side, side)
                .addAttribute(R.attr.fancy_img, "@drawable/ic_nowe")
                .addAttribute(R.attr.fancy_selected_img, "@drawable/ic_nowe_hover")
                .addAttribute(R.attr.fancy_text, "New")
                .apply { selectedText?.let { addAttribute(R.attr.fancy_selected_text, it) } }
                .build()
            val button = FancyButton(RuntimeEnvironment.getApplication(), attrs)
            assertEquals(if (side == "0") 0 else 1, button.indexOfChild(button.findViewById(R.id.fancy_image)))
            assertEquals(listOf(drawable.ic_nowe, "New"), button.shown())
            // Selecting swaps in the selected image and text. Deselecting must restore both, so
            // the swap has to work in both directions and not just once.
            button.isSelected = true
            assertEquals(listOf(drawable.ic_nowe_hover, selectedText ?: "New"), button.shown())
            button.isSelected = false
            assertEquals(listOf(drawable.ic_nowe, "New"), button.shown())
        }
    }
}
