/*
 * A row of four dots that tracks how many passcode digits have been entered and shows them in
 * filled, empty or error colours. Digits arrive through appendDigit, which stops accepting input
 * once every dot is filled and then posts a completion action. clearInput and showError switch
 * between normal and error display. The entered code and error flag survive configuration changes
 * through a Bundle that wraps a serializable State.
 */
package com.ecwid.android.passcode.view.components

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

import app.bindings.PassCodeBinding
import app.di10.AppResources
import app.resources.AnimResources
import app.resources.ColorResources
import app.resources.StyleableResources

import actions.PassCodeCompleteAction

import java.io.Serializable

class PassCodeView : LinearLayout {

    var error : Boolean = false
    private var filledColor: Int = 0
    private var emptyColor: Int = 0
    var errorColor: Int = 0
    var shakeAnimation: Animation? = null
    /**
     * This is initialised as a property, so it is ready before a constructor body calls
     * initAttributes, which reads the binding's dot views.
     */
    private val binding : PassCodeBinding = PassCodeBinding.inflate(LayoutInflater.from(context), this)

    @JvmField
    val code : StringBuilder = StringBuilder()

    @JvmField
    var onEndListener: ((PassCodeView, String) -> Unit)? = null

    /**
     * The number of dots sets the passcode length. initAttributes sets four, so a fifth digit is
     * refused.
     */
    var dotViews: List<AppCompatImageView> = emptyList()


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(this, context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initAttributes(this, context, attrs, defStyle)
    }

    /**
     * With four dots, the fourth digit fills every dot and posts PassCodeCompleteAction to run on
     * a later pass of the UI thread. Any further digit leaves the code unchanged and only plays
     * the shake animation.
     */
    fun appendDigit(digit: Char) {
        if (code.length < dotViews.size) {
            code.append(digit)
            updateDots()
            if (code.length ==dotViews.size) {
                post(PassCodeCompleteAction(this))
            }
        } else {
            startAnimation(shakeAnimation)
        }
    }

    fun getText() : String {
        return code.toString()
    }

    fun setOnEndListener(listener: (PassCodeView, String) -> Unit) {
        onEndListener = listener
    }

    /** Clears the entered digits and the error state. */
    fun clearInput() {
        code.clear()
        error = false
        updateDots()
    }

    /** Colours every dot with the error colour and shakes the view. */
    fun showError() {
        dotViews.forEach { it.setColorFilter(errorColor) }
        error = true
        startAnimation(shakeAnimation)
    }

    /**
     * Example: with code "12", dots 0 and 1 take filledColor and dots 2 and 3 take emptyColor.
     * Empty dots use SRC mode, while filled dots use the default mode of setColorFilter.
     */
    fun updateDots() {
        dotViews.forEachIndexed { index, passCodeSymbol ->
            if (index < code.length) {
                passCodeSymbol.setColorFilter(filledColor)
            } else {
                passCodeSymbol.setColorFilter(emptyColor, PorterDuff.Mode.SRC)
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Assumes the state is the Bundle built by onSaveInstanceState. Any other Parcelable
        // throws here.
        val bundle = state as Bundle
        val serializable = bundle["state"] as State
        super.onRestoreInstanceState(bundle.getParcelable("superState"))

        // The saved code is appended, which restores it correctly because initAttributes has
        // already cleared the buffer during construction.
        code.append(serializable.code)
        error = serializable.error

        // An error state is repainted without the shake animation, unlike showError.
        if (error) {
            dotViews.forEach { dotView ->
                dotView.setColorFilter(errorColor)
            }
            error = true
        } else {
            updateDots()
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putSerializable("state", State(code.toString(), error))
        bundle.putParcelable("superState", super.onSaveInstanceState())
        return bundle
    }


    /**
     * Serializable lets the code and error flag travel inside the Bundle under the "state" key.
     */
    data class State(val code: String, val error: Boolean): Serializable

    companion object {
        private fun initAttributes(
            passCodeView: PassCodeView,
            context: Context,
            attrs: AttributeSet?,
            defStyle: Int = 0
        ) {

            passCodeView.orientation = HORIZONTAL
            if (attrs != null) {
                // Without attrs, the filled, empty and error colours stay 0.
                val typedArray = context.obtainStyledAttributes(attrs, StyleableResources.PassCodeView, defStyle, 0)

                passCodeView.filledColor = typedArray.getColor(StyleableResources.PassCodeView_filledColor, AppResources.getColor(ColorResources.u2_accent_label))
                passCodeView.emptyColor = typedArray.getColor(StyleableResources.PassCodeView_emptyColor, AppResources.getColor(ColorResources.u2_label_tertiary))
                passCodeView.errorColor = typedArray.getColor(StyleableResources.PassCodeView_errorColor, AppResources.getColor(ColorResources.u2_red))
                typedArray.recycle()

            }

            passCodeView.shakeAnimation = AnimationUtils.loadAnimation(context, AnimResources.shake)

            passCodeView.binding.run {
                // Fixes the passcode length at four digits, which is what appendDigit compares
                // against.
                passCodeView.dotViews = listOf(symbol1, symbol2, symbol3, symbol4)
            }
            passCodeView.code.clear()
            // Paints every dot in the empty colour, because the code was just cleared.
            passCodeView.updateDots()
        }
    }
}
