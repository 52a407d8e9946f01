/*
 * A custom numeric keypad that inflates its layout, groups each key with its title, description
 * and icon views, and styles them from XML attributes. The init block looks up every child view,
 * builds KeyRow groups, and then, only when attributes are supplied, applies colours, background,
 * spacing and visibility of the sign-out, fingerprint and backspace keys. Callers attach click
 * handlers through the setter methods. Each setter wraps the lambda in its own click adapter. The
 * companion maps a key view id back to its digit character.
 */
package com.ecwid.android.passcode.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import app.biometric.BiometricAvailability
import app.di10.AppResources
import common.DrawableIds
import common.LayoutIds
import app.di10.ViewIds
import app.resources.ColorResources
import app.resources.DimenResources
import app.resources.StyleableResources

import com.ecwid.android.ui.product.productdetails.view.PassCodeDeleteClick
import com.ecwid.android.ui.product.productdetails.view.PassCodeKeyClick
import com.ecwid.android.ui.product.productdetails.view.PassCodeSubmitClick

import actions.NumKeyClickAdapter

class PassCodeKeyboard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = DEFAULT_VALUE
) : LinearLayout(context, attrs, defStyleAttr) {

    private val backspaceKey: View
    private val fingerprintKey: View

    private val signOutKey: View

    /**
     * Each KeyRow groups a key with whichever of its title, description and icon views exist, so
     * styling and visibility can be applied to the whole group at once.
     */
    private val key0Row: KeyRow
    private val key1Row: KeyRow
    private val key2Row: KeyRow
    private val key3Row: KeyRow
    private val key4Row: KeyRow
    private val key5Row: KeyRow
    private val key6Row: KeyRow
    private val key7Row: KeyRow
    private val key8Row: KeyRow
    private val key9Row: KeyRow
    private val signOutRow: KeyRow
    private val fingerprintRow: KeyRow
    private val backspaceRow: KeyRow

    /**
     * allRows receives the styling, while numberRows holds only the ten digit keys that share the
     * number click listener.
     */
    private val allRows: List<KeyRow>
    private val numberRows: List<KeyRow>

    init {
        // attachToRoot is false, and the inflated root is then added explicitly. The cast on
        // rootView later requires that root to be a ConstraintLayout, or construction throws
        // ClassCastException.
        val view = LayoutInflater.from(context).inflate(LayoutIds.v_passcode_keyboard, this, false)
        addView(view)

        // Throws when a required child view is missing from the inflated layout
        fun <T : View> requireView(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val backspaceIcon = requireView<AppCompatImageView>(ViewIds.backspace_icon)
        backspaceKey = requireView(ViewIds.backspace_key)


        val description0 = requireView<TextView>(ViewIds.description0)
        val description2 = requireView<TextView>(ViewIds.description2)
        val description3 = requireView<TextView>(ViewIds.description3)
        val description4 = requireView<TextView>(ViewIds.description4)
        val description5 = requireView<TextView>(ViewIds.description5)
        val description6 = requireView<TextView>(ViewIds.description6)
        val description7 = requireView<TextView>(ViewIds.description7)
        val description8 = requireView<TextView>(ViewIds.description8)
        val description9 = requireView<TextView>(ViewIds.description9)

        val fingerprintIcon = requireView<AppCompatImageView>(ViewIds.fingerprint_icon)
        fingerprintKey = requireView(ViewIds.fingerprint_key)

        val key0 = requireView<View>(ViewIds.key0)
        val key1 = requireView<View>(ViewIds.key1)
        val key2 = requireView<View>(ViewIds.key2)
        val key3 = requireView<View>(ViewIds.key3)
        val key4 = requireView<View>(ViewIds.key4)
        val key5 = requireView<View>(ViewIds.key5)
        val key6 = requireView<View>(ViewIds.key6)
        val key7 = requireView<View>(ViewIds.key7)
        val key8 = requireView<View>(ViewIds.key8)
        val key9 = requireView<View>(ViewIds.key9)

        signOutKey = requireView(ViewIds.sign_out_key)
        val signOutText = requireView<TextView>(ViewIds.sign_out_text)

        val title0 = requireView<TextView>(ViewIds.title0)
        val title1 = requireView<TextView>(ViewIds.title1)
        val title2 = requireView<TextView>(ViewIds.title2)
        val title3 = requireView<TextView>(ViewIds.title3)
        val title4 = requireView<TextView>(ViewIds.title4)
        val title5 = requireView<TextView>(ViewIds.title5)
        val title6 = requireView<TextView>(ViewIds.title6)
        val title7 = requireView<TextView>(ViewIds.title7)
        val title8 = requireView<TextView>(ViewIds.title8)
        val title9 = requireView<TextView>(ViewIds.title9)

        // The cast fails with ClassCastException if the layout root is changed to another layout
        // type.
        val rootView = view as ConstraintLayout

        key0Row = KeyRow(key0, title0, description0)
        // Key 1 is built without a description view, unlike every other digit key, so styling and
        // visibility skip that slot.
        key1Row = KeyRow(key1, title1)
        key2Row = KeyRow(key2, title2, description2)
        key3Row = KeyRow(key3, title3, description3)
        key4Row = KeyRow(key4, title4, description4)
        key5Row = KeyRow(key5, title5, description5)
        key6Row = KeyRow(key6, title6, description6)
        key7Row = KeyRow(key7, title7, description7)
        key8Row = KeyRow(key8, title8, description8)
        key9Row = KeyRow(key9, title9, description9)
        signOutRow = KeyRow(signOutKey, signOutText)
        // The fingerprint and backspace rows carry only an icon, which is tinted with the title
        // colour below.
        fingerprintRow = KeyRow(fingerprintKey, iconView = fingerprintIcon)
        backspaceRow = KeyRow(backspaceKey, iconView = backspaceIcon)

        allRows = listOf(key0Row, key1Row, key2Row, key3Row, key4Row, key5Row, key6Row, key7Row, key8Row, key9Row, signOutRow, fingerprintRow, backspaceRow)
        numberRows = listOf(key0Row, key1Row, key2Row, key3Row, key4Row, key5Row, key6Row, key7Row, key8Row, key9Row)

        // With null attrs, none of the colouring, spacing or visibility below runs, and every view
        // keeps whatever the layout file defines.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, StyleableResources.PassCodeKeyboard, 0, 0)

            val defaultTitleColor = AppResources.getColor(ColorResources.u2_label_primary)
            val defaultDescriptionColor = AppResources.getColor(ColorResources.u2_label_secondary)

            // Missing attributes fall back to the primary and secondary label colours and the
            // light passcode button selector.
            val titleColor = typedArray.getColor(StyleableResources.PassCodeKeyboard_titleColor, defaultTitleColor)
            val descriptionColor = typedArray.getColor(StyleableResources.PassCodeKeyboard_descriptionColor, defaultDescriptionColor)
            val background = typedArray.getResourceId(StyleableResources.PassCodeKeyboard_background, DrawableIds.sel_passcode_button_light)

            allRows.forEach { row ->
                row.titleView?.setTextColor(titleColor)
                row.descriptionView?.setTextColor(descriptionColor)
                row.keyView.setBackgroundResource(background)
                row.iconView?.setColorFilter(titleColor)
            }

            val showSignOut = typedArray.getBoolean(StyleableResources.PassCodeKeyboard_showSignOut, false)
            // The fingerprint key is shown only when the attribute asks for it and biometrics
            // report ready. With the attribute true but biometrics unavailable, the row is hidden.
            val showFingerPrint = typedArray.getBoolean(StyleableResources.PassCodeKeyboard_showFingerPrint, false) && BiometricAvailability.isBiometricReady()
            val showBackSpace = typedArray.getBoolean(StyleableResources.PassCodeKeyboard_showBackSpace, false)

            // The fallback comes from the passcode_horizontal_space dimension, so the left margin
            // is always set to some pixel value.
            val horizontalSpace = typedArray.getDimensionPixelSize(
                StyleableResources.PassCodeKeyboard_horizontalSpace,
                resources.getDimensionPixelSize(DimenResources.passcode_horizontal_space)
            )

            // Only these keys receive the left margin. Keys 0, 1, 4 and 7 and the sign-out key
            // keep their layout margins. Each view must be a direct child of the ConstraintLayout
            // for the LayoutParams cast to succeed.
            listOf(key2, key3, key5, key6, key8, key9, fingerprintKey, backspaceKey).forEach { view ->
                (view.layoutParams as ConstraintLayout.LayoutParams).leftMargin = horizontalSpace
            }

            signOutRow.setVisible(showSignOut)
            fingerprintRow.setVisible(showFingerPrint)
            backspaceRow.setVisible(showBackSpace)

            // The margins were changed on the existing LayoutParams objects, which does not
            // trigger a relayout by itself.
            requestLayout()
            // The TypedArray is read in full before it is recycled. Reading it after this call is
            // not allowed.
            typedArray.recycle()
        }
    }

    /**
     * All ten digit keys share one listener. The handler can tell keys apart by view id, for
     * example through keyToChar.
     */
    fun setNumKeyClickListener(listener: (view: View) -> Unit) {
        numberRows.forEach { row ->
            row.keyView.setOnClickListener(NumKeyClickAdapter(listener, 0))
        }
    }

    /**
     * Each setter replaces any listener already set on that key, because a View holds only one
     * click listener.
     */
    fun setSignOutClickListener(listener: (view: View) -> Unit) {
        signOutKey.setOnClickListener(PassCodeSubmitClick(listener, 1))
    }

    /**
     * The key, icon and any title or description views become GONE rather than INVISIBLE when
     * hidden, so they stop taking layout space.
     */
    fun setFingerprintKeyVisible(visible: Boolean) {
        fingerprintRow.setVisible(visible)
    }

    fun setFingerPrintClickListener(listener: (view: View) -> Unit) {
        fingerprintKey.setOnClickListener(PassCodeDeleteClick(listener, 1))
    }

    fun setBackspaceClickListener(listener: (view: View) -> Unit) {
        backspaceKey.setOnClickListener(PassCodeKeyClick(listener, 1))
    }

    private class KeyRow(
        val keyView: View,
        val titleView: TextView? = null,
        val descriptionView: TextView? = null,
        val iconView: ImageView? = null
    ) {

        /**
         * The null-safe calls skip the views a row lacks. A backspace row, for example, changes
         * only its key and icon.
         */
        fun setVisible(visible: Boolean) {
            val visibility = if (visible) View.VISIBLE else View.GONE
            titleView?.visibility = visibility
            keyView.visibility = visibility
            descriptionView?.visibility = visibility
            iconView?.visibility = visibility
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Returns the digit for a key's view id, and '-' for any other id. For example, the id of
         * the backspace key gives '-'.
         */
        fun keyToChar(keyId: Int): Char {
            return when (keyId) {
                ViewIds.key0 -> '0'
                ViewIds.key1 -> '1'
                ViewIds.key2 -> '2'
                ViewIds.key3 -> '3'
                ViewIds.key4 -> '4'
                ViewIds.key5 -> '5'
                ViewIds.key6 -> '6'
                ViewIds.key7 -> '7'
                ViewIds.key8 -> '8'
                ViewIds.key9 -> '9'
                else -> '-'
            }
        }
    }
}
