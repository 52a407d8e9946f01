/*
 * Turns a MaterialButton into a button with a loading state: while loading is true, its text is
 * drawn transparent so the button keeps its size, and a separate loader view is shown. The
 * loader's ID comes from an XML attribute read once at construction. The view itself is looked up
 * among the button's ancestors on every attach, and then the current state is applied.
 */
package com.ecwid.android.uikit.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.resources.StyleableResources
import com.google.android.material.button.MaterialButton

class MaterialButtonWithLoader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : MaterialButton(context, attrs, defStyleAttr) {

    /**
     * Captured from the colors the superclass constructor applied, so that turning loading off
     * restores them; a text color set later from outside is overwritten by the next state update.
     */
    private val defaultTextColors: ColorStateList = textColors
    private val loaderId: Int
    var loader: View? = null

    var loading: Boolean = false
        set(value) {
            // Assigning the same value again skips the update.
            if (field != value) {
                field = value

                updateLoadingState()
            }
        }

    init {
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, StyleableResources.MaterialButtonWithLoader, defStyleAttr, 0)
        // 0 means the attribute is absent, which turns off the ancestor search in
        // onAttachedToWindow.
        loaderId = typedArray.getResourceId(StyleableResources.MaterialButtonWithLoader_loader, 0)
        typedArray.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (loaderId != 0) {
            // Look for the loader in the closest ancestor that contains it
            loader = null
            var parentView = parent
            while (parentView is ViewGroup) {
                // findViewById searches the ancestor's whole subtree, so the nearest ancestor
                // whose subtree holds the ID wins. If none does, loader stays null.
                if (parentView.findViewById<View>(loaderId)?.also { loader = it } != null)
                    break

                parentView = parentView.parent
            }
        }

        updateLoadingState()
    }

    fun updateLoadingState() {
        setTextColor(
            if (loading) ColorStateList.valueOf(Color.TRANSPARENT)
            else defaultTextColors
        )

        // A null loader is skipped. GONE, rather than INVISIBLE, also frees its layout space.
        loader?.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
