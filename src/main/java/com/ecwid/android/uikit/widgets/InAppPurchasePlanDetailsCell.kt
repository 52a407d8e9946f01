/*
 * A title and value row for plan details, with an optional info icon. init inflates the layout as
 * a child and requires its barriers, guideline, icon and text views. It then fills the title,
 * value text, value color and icon visibility from attributes. The value color comes from
 * ValueImportance. Assigning onInfoIconClick later overrides the icon visibility that the
 * attribute set.
 */
package com.ecwid.android.uikit.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.di10.AppResources
import io.sentry.hints.o_2
import app.resources.ColorResources
import app.resources.IdResources
import app.resources.LayoutResources
import app.resources.StyleableResources
import app.views.ViewUtils

class InAppPurchasePlanDetailsCell @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
               ) : FrameLayout(context, attrs, defStyleAttr) {

              private val titleView: TextView
              private val valueView: TextView
              private val infoIcon: ImageView

  init {
    // Inflated without attaching and then added, so the lookups below search under the inflated
    // root rather than this frame.
    val view = LayoutInflater.from(context).inflate(LayoutResources.view_plan_details_cell, this, false)
    addView(view)
    // Find the views
    o_2.a<Barrier>(IdResources.view_in_app_purchase_plan_details_bottom_barrier, view) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(IdResources.view_in_app_purchase_plan_details_bottom_barrier)}")
    o_2.a<Guideline>(IdResources.view_in_app_purchase_plan_details_guideline, view) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(IdResources.view_in_app_purchase_plan_details_guideline)}")
    infoIcon = o_2.a<ImageView>(IdResources.view_in_app_purchase_plan_details_info_icon, view) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(IdResources.view_in_app_purchase_plan_details_info_icon)}")
    titleView = o_2.a<TextView>(IdResources.view_in_app_purchase_plan_details_title, view) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(IdResources.view_in_app_purchase_plan_details_title)}")
    o_2.a<Barrier>(IdResources.view_in_app_purchase_plan_details_top_barrier, view) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(IdResources.view_in_app_purchase_plan_details_top_barrier)}")
    valueView = o_2.a<TextView>(IdResources.view_in_app_purchase_plan_details_value, view) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(IdResources.view_in_app_purchase_plan_details_value)}")
    // The inflated root must be a ConstraintLayout
    view as ConstraintLayout
    // Read the attrs
    context.obtainStyledAttributes(attrs, StyleableResources.InAppPurchasePlanDetailsCell, defStyleAttr, 0)
          .apply {
            titleView.text = getString(StyleableResources.InAppPurchasePlanDetailsCell_title)
            valueView.text = getString(StyleableResources.InAppPurchasePlanDetailsCell_valueText)
            // The int attribute maps to an enum entry by index, and an unknown index falls back to
            // NORMAL. For example, 2 gives WARNING and red text, while 1 or 7 give NORMAL and the
            // primary label color.
            valueView.setTextColor(AppResources.getColor((getInt(StyleableResources.InAppPurchasePlanDetailsCell_valueImportance, ValueImportance.defaultIndex)
                                          .let(ValueImportance.Companion::invoke)
                  ?: ValueImportance.defaultImportance).colorResId))
            getBoolean(StyleableResources.InAppPurchasePlanDetailsCell_showPlanDetailsCellInfoIcon, false).let { ViewUtils.setVisible(infoIcon, it) }
            recycle()
          }
    // The lambda reads onInfoIconClick at click time, so replacing the callback needs no new
    // listener; with none set, a click does nothing.
    infoIcon.setOnClickListener { onInfoIconClick?.invoke() }
  }

  /**
   * Setup listener for click on an info icon
   */
  var onInfoIconClick: (() -> Unit)? = null
    set(value) {
          // A callback shows the icon and null hides it. The declaration's initial null writes the
          // field without this setter, so the visibility from the attribute in init stays until
          // the first assignment.
          field = value
          ViewUtils.setVisible(infoIcon, value != null)
        }

  /**
   * Changes only the text; the color set from the importance attribute stays.
   */
  fun setValue(text: String?) { valueView.text = text }

  /**
   * Importance of the value. It defines a text color of the value
   */
  enum class ValueImportance(val index: Int) {
    NORMAL(1),
    WARNING(2);

    companion object {
      const val defaultIndex = 1
      val defaultImportance = NORMAL

      /**
       * Searches the entries in order and returns null for an index that no entry has.
       */
      operator fun invoke(index: Int) = values().firstOrNull { it.index == index }
    }

    /**
     * NORMAL uses the primary label color and WARNING uses red.
     */
    @get:ColorRes val colorResId get() = when(this) {
      NORMAL -> ColorResources.u2_label_primary
      WARNING -> ColorResources.u2_red
    }
  }
}
