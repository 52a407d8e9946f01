/*
 * A filter row that inflates its layout into itself, looks up the header and count text views, and
 * copies the text and count properties into them. The text starts from the android:text attribute.
 * setCountOrGone hides the whole row rather than show a count that is not positive. Each view
 * lookup that gives null throws NullPointerException naming the missing id.
 */
package com.ecwid.android.uikit.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import io.sentry.hints.o_2
import uikit.DrawableIds
import app.resources.IdResources
import app.resources.LayoutResources
import app.resources.StyleableResources
import app.views.ViewUtils

class FastFilterItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
               defStyleAttr: Int = 0,
               ) : ConstraintLayout(context, attrs, defStyleAttr) {

              /**
               * Assigned in init; both property setters check initialization, so a value set
               * before then is only stored in the field.
               */
              private lateinit var countView : TextView
              private lateinit var headerView: TextView

              var text: String? = null
                set(newValue) {
                      field = newValue
                      if (::headerView.isInitialized) headerView.text = newValue
                    }

                var count: Long = 0
                  set(newValue) {
                        field = newValue
                        if (::countView.isInitialized) countView.text = count.toString()
                      }

                /**
                 * Example: 3 shows the row with "3"; 0 or -2 hides the row and leaves count at its
                 * previous value, so showing it again needs a positive count.
                 */
                fun setCountOrGone(count: Long) {
                  val isVisible = count > 0
                  ViewUtils.setVisible(this, isVisible)
                  if (isVisible) this.count = count
                }

  init {
          @Suppress("LeakingThis")
    LayoutInflater.from(context).inflate(LayoutResources.view_fast_filter_item, this)
    // Find the views
    countView = o_2.a<TextView>(IdResources.view_fast_filter_item_count, this) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(IdResources.view_fast_filter_item_count)}")
    headerView = o_2.a<TextView>(IdResources.view_fast_filter_item_header, this) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(IdResources.view_fast_filter_item_header)}")
    // Only checked for presence; the result is not kept.
    o_2.a<View>(IdResources.view_fast_filter_item_min_height, this) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(IdResources.view_fast_filter_item_min_height)}")
    // Setup components
    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    setBackgroundResource(DrawableIds.uikit_ripple)
    // Read attrs
    context.obtainStyledAttributes(attrs, StyleableResources.FastFilterItemView, defStyleAttr, 0).apply {
           // Runs after headerView is assigned, so the text setter updates the header at once.
           text = getString(StyleableResources.FastFilterItemView_android_text)
           recycle()
         }
  }
}
