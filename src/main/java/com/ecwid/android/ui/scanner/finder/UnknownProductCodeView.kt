/*
 * Shows one scanned code with the actions for it: create a product, link to an existing product,
 * link to an order, or no option. The root of the inflated layout is moved into this LinearLayout,
 * and its parts are looked up by ID. Each action button forwards the stored code to a callback set
 * by the owner, and nothing fires until showCode has stored a code. Feature flags decide whether
 * the ship and no-option entries show, and a more-options button swaps the collapsed entry for the
 * full options list.
 */
package com.ecwid.android.ui.scanner.finder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.barcode.Code
import app.auth3.FeatureFlags
import injection.KoinInjection
import io.sentry.hints.o_2
import app.scanner.res.ScannerIds
import app.scanner.res.ScannerLayouts
import views.hide
import views.setVisible

class UnknownProductCodeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    /**
     * Resolved lazily, on first use inside init.
     */
    private val featureFlags: FeatureFlags by KoinInjection.injectLazy<FeatureFlags>(FeatureFlags::class.java)
    private val upcView: TextView
    val rootLayout: LinearLayout
    private val createProductView: LinearLayout
    private val linkExistingView: LinearLayout
    private val shipOptionView: LinearLayout
    private val moreOptionsButtonView: LinearLayout
    private val noOptionView: LinearLayout
    /**
     * Set only by showCode; until then every action click does nothing.
     */
    private var code: Code? = null
    /**
     * Public, like moreOptionsView, so the fragment can return both to the collapsed state when
     * the sheet hides.
     */
    val optionsView: LinearLayout
    val moreOptionsView: LinearLayout
    /**
     * Callbacks set by the owner; while one is null, its button does nothing.
     */
    var onCreateProductClicked: ((Code) -> Unit)? = null
    var onLinkToProductClicked: ((Code) -> Unit)? = null
    var onLinkToOrderClicked: ((Code) -> Unit)? = null
    var onNoOptionsClicked: ((Code) -> Unit)? = null

    init {
        // Inflated without attaching; the layout's root LinearLayout is taken out of its frame and added below, so it
        // can be kept as rootLayout.
        val view = (LayoutInflater.from(context).inflate(ScannerLayouts.v_unknown_upc, this, false) as android.view.ViewGroup)
            .let { frame -> frame.getChildAt(0).also { frame.removeView(it) } }
        // Find required view by ID, throwing a NPE if the ID is not found.
        @Suppress("UNCHECKED_CAST")
        fun <T : View> findRequiredViewById(id: Int): T {
            return o_2.a(id, view) as T? ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(id)
                )
            )
        }

        // The lookups below search the moved root directly, so they do not depend on this addView.
        addView(view)
        createProductView = findRequiredViewById(ScannerIds.create_product)
        linkExistingView = findRequiredViewById(ScannerIds.link_existing)
        moreOptionsView = findRequiredViewById(ScannerIds.more_options)
        moreOptionsButtonView = findRequiredViewById(ScannerIds.more_options_button)
        noOptionView = findRequiredViewById(ScannerIds.no_option)
        optionsView = findRequiredViewById(ScannerIds.options)
        shipOptionView = findRequiredViewById(ScannerIds.ship_option)
        upcView = findRequiredViewById(ScannerIds.upc)
        // The cast holds only if the layout's first child is a LinearLayout; otherwise
        // construction throws.
        rootLayout = view as LinearLayout

        // Read once at construction, so a later flag change shows only in a newly built view.
        shipOptionView.setVisible(featureFlags.isShipOptionEnabled)

        createProductView.setOnClickListener {
            code?.let {
                onCreateProductClicked?.invoke(it)
            }
        }
        linkExistingView.setOnClickListener {
            code?.let {
                onLinkToProductClicked?.invoke(it)
            }
        }
        shipOptionView.setOnClickListener {
            code?.let {
                onLinkToOrderClicked?.invoke(it)
            }
        }
        // Swaps the collapsed more-options entry for the full list; the fragment swaps them back
        // when the sheet hides.
        moreOptionsButtonView.setOnClickListener {
            moreOptionsView.hide()
            optionsView.setVisible(true)
        }
        noOptionView.setOnClickListener {
            code?.let {
                onNoOptionsClicked?.invoke(it)
            }
        }
    }

    /**
     * Stores the code for the button callbacks and shows its value. Unlike the ship entry, the
     * no-option entry's visibility is read from its flag again on every call.
     */
    fun showCode(code: Code) {
        this.code = code
        upcView.text = code.value
        noOptionView.setVisible(featureFlags.isNoOptionEnabled)
    }
}
