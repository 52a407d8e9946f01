/*
 * Shows a titled value row with an optional info icon, built from a layout inflated into this
 * FrameLayout. The constructor inflates the layout, binds the three child views through
 * findCachedView, applies styled attributes when an AttributeSet is given, then registers one
 * click listener on the icon. That listener forwards to whatever callback is stored at click time,
 * so setOnInfoIconClick can swap or clear the callback later without registering again. Clearing
 * the callback also hides the icon.
 */
package com.ecwid.android.ui.inapppurchase

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.ecwid.android.StyleableIds
import com.ecwid.android.ViewIds
import views.setVisibleElseGone
import com.ionos.ecommerce.R

class InAppPurchasePlanDetailsCell @JvmOverloads constructor(context: Context,
                                                             attrs: AttributeSet? = null,
                                                             defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var titleTextView: TextView
    private lateinit var valueTextView: TextView
    private lateinit var infoIconImage: ImageView

    private var onInfoIconClick: (() -> Unit)? = null

    fun setOnInfoIconClick(clickListener: (() -> Unit)?) {
        onInfoIconClick = clickListener
        // Visibility follows the listener, so a null listener hides the icon even if the XML
        // attribute showed it.
        infoIconImage.setVisibleElseGone(clickListener != null)
    }

    private var viewCache: HashMap<Int, View?>? = null

    init {
         // Inflation must come before bindViews, and bindViews before applyAttributes; otherwise
         // the lateinit views would be read before they are assigned.
         inflateLayout(context)
         bindViews()

         if (attrs != null) {
             val attributes = context.obtainStyledAttributes(
                 attrs, StyleableIds.InAppPurchasePlanDetailsCell, defStyleAttr, 0)

             applyAttributes(attributes)
             attributes.recycle()
         }

         setInfoIconClickListener()
    }

    private fun bindViews() {
        titleTextView = findCachedView(ViewIds.view_in_app_purchase_plan_details_title) as TextView
        valueTextView = findCachedView(ViewIds.view_in_app_purchase_plan_details_value) as TextView
        infoIconImage = findCachedView(ViewIds.view_in_app_purchase_plan_details_info_icon) as ImageView
    }

    private fun inflateLayout(context: Context) {
        View.inflate(context, R.layout.view_plan_details_cell, this)
    }

    private fun setInfoIconClickListener() {
        infoIconImage.setOnClickListener { onInfoIconClick?.invoke() }
    }

    private fun applyAttributes(attributes: TypedArray) {
        titleTextView.text = attributes.getString(1)
        valueTextView.text = attributes.getString(2)

        // Index 0 defaults to false, so the icon stays hidden unless the attribute turns it on.
        val showInfoIcon = attributes.getBoolean(0, false)
        infoIconImage.setVisibleElseGone(showInfoIcon)
    }

    fun setValue(value: String?) {
        valueTextView.text = value
    }

    // Looks up a child view by id, caching the result (also a missing one).
    fun findCachedView(id: Int): View? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        return cache[id] ?: this.findViewById<View>(id).also { cache[id] = it }
    }

}
