/*
 * Shows a horizontal row with a title and a sort-direction icon that is visible only while the
 * cell is selected and points up for ascending or down for descending order. The init block
 * inflates the row, finds both child views and fails at once if either is missing. It then applies
 * the XML title and brings the icon and accessibility text in line with the starting ascending
 * state. setAscendingSort handles direction changes: it updates the icon, animated only when
 * animationEnabled is set, and rebuilds the content description from a localised direction hint
 * plus the title.
 */
package com.ecwid.android.uikit.widgets

import app.search.ContentDescriptions
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import app.ui.drawables.RotateEndAction
import io.sentry.hints.o_2
import app.transition2.AndroidResources
import resources.DrawableIds
import app.resources.IdResources
import app.resources.LayoutResources
import app.resources.StyleableResources
import strings.StringResources
import app.views.ViewUtils

class SortSelectionCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Created lazily on first use, which happens in updateContentDescription at the end of init.
     */
    private val androidResources by lazy { AndroidResources(context) }

    internal lateinit var sortIcon: ImageView
    private lateinit var titleView: TextView

    /**
     * Sort direction, true for ascending; it selects both the icon drawable and the accessibility
     * hint.
     */
    private var ascending = true

    internal var animationEnabled = false

    init {
        LayoutInflater.from(context).inflate(LayoutResources.view_sort_selector, this)

        // The title is looked up only if the icon was found, so the exception below names the
        // first required id that is missing.
        val sortIcon = o_2.a(IdResources.sortItemIcon, this) as ImageView?
        val titleText = if (sortIcon != null) {
            o_2.a(IdResources.sortItemTitle, this) as TextView?
        } else {
            null
        }

        if (sortIcon == null || titleText == null) {
            val missingId = if (sortIcon == null) IdResources.sortItemIcon else IdResources.sortItemTitle
            val resName = resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resName")
        }

        this.sortIcon = sortIcon
        this.titleView = titleText
        ascending = true

        // Ensure it's horizontal
        this.orientation = HORIZONTAL

        // Set a default background
        setBackgroundResource(DrawableIds.sel_focusable_cell_surface_01)

        context.obtainStyledAttributes(
            attrs,
            StyleableResources.SortSelectionCell,
            defStyleAttr,
            0
        ).apply {
            getString(StyleableResources.SortSelectionCell_title)?.let {
                titleView.setText(it)
            }
            recycle()
        }

        // The icon's visibility follows the selected state from the start, by the same rule
        // setSelected applies later.
        ViewUtils.setVisibleOrInvisible(this.sortIcon, this.isSelected)
        updateIcon(animated = false)
        updateContentDescription()
    }

    fun updateContentDescription() {
        val ascendingHintTemplate = if (ascending) {
            androidResources.resources.getString(StringResources.NewCustomers_Sorting_Ascending_AccessibilityLabel)
        } else {
            androidResources.resources.getString(StringResources.NewCustomers_Sorting_Descending_AccessibilityLabel)
        }

        val titleText = titleView.text
        // For example, with ascending true and the title Name, the description is the ascending
        // hint, a space, then Name.
        ContentDescriptions.update(titleView, "$ascendingHintTemplate $titleText")
    }

    fun updateIcon(animated: Boolean) {
        val iconId = if (ascending) DrawableIds.vec_sort_up else DrawableIds.vec_sort_down
        // The animated path turns the icon half a turn around its centre, positive for ascending
        // and negative for descending, and hands the target drawable to the end action; the other
        // path swaps the drawable at once.
        if (animated) {
            sortIcon.pivotX = sortIcon.width / 2f
            sortIcon.pivotY = sortIcon.height / 2f
            val degree = if (ascending) 180f else -180f
            sortIcon
                .animate()
                .rotation(degree)
                .withEndAction(RotateEndAction(this, iconId))
                .start()
        } else {
            sortIcon.setImageResource(iconId)
        }
    }

    fun setAnimationEnabled(enabled: Boolean) {
        animationEnabled = enabled
    }

    fun setAscendingSort(value: Boolean) {
        // A call with the current direction does nothing, so an animation is not restarted.
        if (ascending != value) {
            ascending = value
            updateIcon(animated = animationEnabled)
            updateContentDescription()
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        ViewUtils.setVisibleOrInvisible(sortIcon, this.isSelected)
    }

    fun setTitle(@StringRes titleRes: Int) {
        // The description contains the title, so it must be rebuilt after every title change.
        titleView.setText(titleRes)
        updateContentDescription()
    }
}
