/*
 * Inflates a fixed layout holding a MaterialButton and an ImageView, then applies text, text
 * color, button color and an optional icon from XML attributes. Colors travel as resource ids and
 * are turned into color ints inside each setter. Click listeners go to both this layout and the
 * inner button. slideIn and slideOut toggle visibility with bottom slide animations and return
 * early when already in the target state. A null AttributeSet skips inflation, leaving both
 * lateinit views unset.
 */
package com.ecwid.android.uikit.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.ecwid.android.AppResources
import com.ecwid.android.StyleableIds
import com.ecwid.android.ViewIds
import com.ecwid.android.ui.tint.TintHelper
import com.ecwid.android.utils.view.ViewUtils
import com.google.android.material.button.MaterialButton
import com.ionos.ecommerce.R

class MaterialButtonWidget(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private lateinit var materialButton: MaterialButton
    private lateinit var imageView: ImageView

    init {
        applyAttributes(context, attrs, 0, 0)
    }

    private fun bindViews() {
        materialButton = findViewById(ViewIds.view_material_button_widget_material_button)
        imageView = findViewById(ViewIds.view_material_button_widget_image_view)
    }

    // Attribute 3 of the widget's styleable holds the icon resource
    private fun TypedArray.getIconResId(): Int? =
        if (!hasValue(3)) null else getResourceId(
            3,
            0
        )
    /**
     * Applies XML attributes from the given set to this widget.
     */
    private fun applyAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        if (attrs == null) return
        val typedArray = context.obtainStyledAttributes(
            attrs,
            StyleableIds.MaterialButtonWidget,
            defStyleAttr,
            defStyleRes
        )
        // Inflation must come before bindViews, because the two view ids exist only in this
        // layout.
        View.inflate(context, R.layout.view_material_button_widget, this)

        // Attribute indices: 1 text, 0 text color, 2 button color
        val buttonText: String? = typedArray.getString(1)
        // When unset, the text defaults to white and the button color to bluish.
        val buttonTextColor: Int = typedArray.getResourceId(0, R.color.white)
        val buttonColor: Int = typedArray.getResourceId(2, R.color.bluish)
        val buttonIcon: Int? = typedArray.getIconResId()

        bindViews()

        setText(buttonText)
        setTextColor(buttonTextColor)
        setButtonColor(buttonColor)

        // With no icon attribute, the ImageView keeps whatever its layout defines.
        buttonIcon?.let(::setButtonIcon)

        typedArray.recycle()
    }

    /**
     * Sets the button color from a color resource.
     */
    fun setButtonColor(@ColorRes buttonColor: Int) {
         // Expects a resource id and resolves it through the widget's context before tinting.
         TintHelper.tintMaterialBackground(
             materialButton,
             ContextCompat.getColor(context, buttonColor)
         )
    }

    /**
     * Sets the widget's button icon.
     */
    fun setButtonIcon(@DrawableRes iconResId: Int) =
        imageView.setImageDrawable(ContextCompat.getDrawable(context, iconResId))

    override fun setOnClickListener(onClickListener: OnClickListener?) {
        // Setting the listener on both means taps on the frame or on the inner button reach the
        // same handler.
        super.setOnClickListener(onClickListener)
        materialButton.setOnClickListener(onClickListener)
    }

    fun setRippleColor(color: ColorStateList) =
        materialButton.setRippleColor(color)

    fun setText(text: String?) {
        materialButton.text = text
    }

    /**
     * Resolves the resource through AppResources.resourceProvider rather than this widget's
     * context.
     */
    fun setTextColor(@ColorRes textColor: Int) =
        materialButton.setTextColor(AppResources.resourceProvider.getColor(textColor))

    fun slideIn() {
        // The early return stops a second call from restarting the animation on a view that is
        // already shown.
        if (ViewUtils.isVisible(this)) return
        ViewUtils.show(this)
        val slideInAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom)
        startAnimation(slideInAnimation)
    }

    fun slideOut() {
        if (ViewUtils.isHidden(this)) return
        // Visibility changes before the animation starts, so a repeated call sees the hidden state
        // and returns.
        ViewUtils.hide(this)
        val slideOutAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom)
        startAnimation(slideOutAnimation)
    }
}
