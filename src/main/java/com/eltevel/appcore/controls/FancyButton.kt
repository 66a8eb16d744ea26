/*
 * Shows an image with an optional label and swaps both when the view's selected state changes. The
 * constructor picks a left-side or default layout from fancy_side and reads the plain and selected
 * drawables and texts from XML attributes. It then shows the plain image and text, and setSelected
 * switches between the two sets.
 */
package com.eltevel.appcore.controls

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.eltevel.appcore.R
import com.obsavo.android.hide

class FancyButton : LinearLayout {

    private val imageView: ImageView
    private val textView: TextView

    private val image: Drawable?
    private val selectedImage: Drawable?
    private val defaultText: String?
    private val selectedText: String?

    constructor(context: Context): this(context, null)
    constructor(context: Context, attr: AttributeSet?): this(context, attr, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.FancyButton, 0, 0)

        // fancy_side defaults to 1, so only an explicit 0 picks fancy_button_left.
        val orientation = ta.getInt(R.styleable.FancyButton_fancy_side, 1);

        val layout = if (orientation == 0) R.layout.fancy_button_left else R.layout.fancy_button

        val view = inflate(context, layout, this);

        gravity = Gravity.CENTER_VERTICAL

        imageView = view.findViewById(R.id.fancy_image);
        textView = view.findViewById(R.id.fancy_text);

        image = ta.getDrawable(R.styleable.FancyButton_fancy_img);
        selectedImage = ta.getDrawable(R.styleable.FancyButton_fancy_selected_img);

        imageView.setImageDrawable(ta.getDrawable(R.styleable.FancyButton_fancy_img));

        defaultText = ta.getString(R.styleable.FancyButton_fancy_text);
        // With no selected text, the label keeps the default text while selected.
        selectedText = ta.getString(R.styleable.FancyButton_fancy_selected_text) ?: defaultText;

        ta.getString(R.styleable.FancyButton_fancy_text).let {
            // An empty or missing text calls hide on the label instead of setting it, and
            // setSelected never reverses that call.
            if (it.isNullOrEmpty()) {
                textView.hide()
            } else {
                textView.text = it
            }
        }


        // The typed array is recycled only after every attribute read, so this must stay last.
        ta.recycle()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            // A missing selected drawable leaves the image empty while the button is selected.
            imageView.setImageDrawable(selectedImage)
            textView.text = selectedText
        } else {
            imageView.setImageDrawable(image)
            textView.text = defaultText
        }
    }

}
