/*
 * Bottom navigation bar that centers and widens each item's labels and picks their text size from
 * a range read from XML attributes. After inflation it walks the menu's item views and adjusts
 * both label TextViews of each item. It then measures each label right away or hands it to a
 * TextSizeLayoutListener, and all of them share one list of found sizes.
 */
package com.ecwid.android.uikit

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.di10.StyleableIds
import textfit.TextSizeLayoutListener
import textfit.applyTextSizes
import textfit.findFittingTextSize
import com.google.android.material.R.id as g_2
import com.google.android.material.bottomnavigation.BottomNavigationItemView as a_2
import com.google.android.material.bottomnavigation.BottomNavigationMenuView as b_2

class LabeledBottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BottomNavigationView(context, attrs, defStyleAttr) {

    /**
     * Candidate sizes run from min to max by step, inclusive: the defaults 8, 12 and 1 give 8, 9,
     * 10, 11 and 12, while 8 to 12 by 3 stops at 8 and 11.
     */
    private val textSizes: List<Float> = ArrayList<Float>().apply {
        val a = context.obtainStyledAttributes(attrs, StyleableIds.LabeledBottomNavigationView, 0, 0)
        var minSize = a.getDimension(StyleableIds.LabeledBottomNavigationView_textSizeMin, 8f)
        val maxSize = a.getDimension(StyleableIds.LabeledBottomNavigationView_textSizeMax, 12f)
        val textSizeStep = a.getDimension(StyleableIds.LabeledBottomNavigationView_textSizeStep, 1f)
        a.recycle()

        // These throw IllegalArgumentException during construction; a step of zero or less would
        // otherwise keep the loop below from ever ending.
        require(minSize <= maxSize)
        require(textSizeStep > 0)

        while (minSize <= maxSize) {
            add(minSize)
            minSize += textSizeStep
        }

    }

    internal val uniqueItems: MutableSet<Any> = mutableSetOf()

    private fun setWidthToMatchParent(v: View) = with(v) {
        val lp: ViewGroup.LayoutParams = layoutParams
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams = lp
    }

    /**
     * Runs action only when the first child is a b_2 that has an a_2 at index; otherwise it does
     * nothing.
     */
    fun withItemAt(index: Int, action: (a_2) -> Unit) {
        ((getChildAt(DEFAULT_INDEX) as? b_2)?.getChildAt(index) as? a_2)?.let(action)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Without a ViewGroup as first child, no label is changed or measured.
        val navigationMenu: ViewGroup = getChildAt(DEFAULT_INDEX) as? ViewGroup
            ?: return
        val items: List<View> = (0 until navigationMenu.childCount)
            .mapNotNull(navigationMenu::getChildAt)

        val labels: List<TextView> = items
            .flatMap { itemView ->
                val largeLabel = itemView.findViewById<TextView>(g_2.navigation_bar_item_large_label_view).apply {
                    gravity = Gravity.CENTER
                    setWidthToMatchParent(this)
                    setPadding(0, 0, 0, 0)
                }

                val smallLabel = itemView.findViewById<TextView>(g_2.navigation_bar_item_small_label_view).apply {
                    gravity = Gravity.CENTER
                    setWidthToMatchParent(this)
                }
                setWidthToMatchParent(itemView.findViewById(g_2.navigation_bar_item_labels_group))
                // Each item contributes its small label and then its large one, so labels holds
                // two entries per item.
                listOf(smallLabel, largeLabel)
            }

        // Measure each label once it is laid out, then apply the collected sizes to all labels
        val fittingSizes = ArrayList<Float>()
        labels.forEach { label ->
            if (label.isLaidOut && !label.isLayoutRequested) {
                fittingSizes.add(findFittingTextSize(label, textSizes))
                applyTextSizes(fittingSizes, labels)
            } else {
                label.addOnLayoutChangeListener(TextSizeLayoutListener(label, textSizes, fittingSizes, labels))
            }
        }

    }

    private companion object {
        const val DEFAULT_INDEX = 0
    }
}
