/*
 * Shows a titled group of status chips built from a list of FilterChipItem, with each chip lined
 * up index by index with the items list. With more than seven items, only the first five get
 * chips, and a trailing More chip stands for the rest until removeMoreChip swaps it for the
 * remaining chips. updateCheckedState first expands the hidden chips when a checked item is among
 * them and then checks chips by item id. getCheckedItems maps the checked chips back to their
 * items.
 */
package com.ecwid.android.ui.orders.filterorders.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.forEach
import androidx.core.view.forEachIndexed
import androidx.viewbinding.ViewBindings
import app.bindings.FilterStatusChipsBinding
import app.di10.AppResources
import app.core.ColorIds
import app.core.LayoutIds
import app.di10.ViewIds
import app.resources.ColorResources
import app.resources.StyleableResources
import app.strings.StringResources
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import orders.filter.FilterChipItem
import orders.filter.listeners.FilterStatusCheckedListener
import orders.filter.listeners.FilterStatusClearClickListener
import orders.filter.listeners.FilterStatusClickListener

class FilterStatusChipViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * With 9 items setItems builds 5 chips plus More, while exactly 7 items show all 7 with no
         * More chip.
         */
        private const val DEFAULT_MAX_VISIBLE_CHIPS = 7
        private const val DEFAULT_VISIBLE_CHIPS_WITH_MORE_BTN = 5
        const val DEFAULT_INDEX = 0
    }

    private val binding: FilterStatusChipsBinding
    private val items = ArrayList<FilterChipItem>()
    /**
     * Non-null only while the collapsed layout is shown, and then it is the last child.
     */
    private var moreChip: Chip? = null
    var changeStateListener: (() -> Unit)? = null

    init {
        LayoutInflater.from(context)
            .inflate(LayoutIds.view_status_filter_chip, this)

        val chipGroup = ViewBindings.findChildViewById<ChipGroup>(this, ViewIds.chipGroup)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(ViewIds.chipGroup)
            )
        val title = ViewBindings.findChildViewById<TextView>(this, ViewIds.title)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(ViewIds.title)
            )

        binding = FilterStatusChipsBinding(this, chipGroup, title)

        background = ColorDrawable(
            ContextCompat.getColor(AppResources.contextProvider.context, ColorResources.u2_background)
        )
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL

        val attributes = context.obtainStyledAttributes(
            attrs,
            StyleableResources.FilterStatusChipView,
            defStyleAttr, 0
        )

        with(binding) {
            emptyText.text = attributes.getString(StyleableResources.FilterStatusChipView_title).orEmpty()
            chipGroup.isSingleSelection =
                attributes.getBoolean(StyleableResources.FilterStatusChipView_isSingleSelection, true)
        }

        attributes.recycle()
    }

    /**
     * Shows the chips hidden behind the [moreChip] if any of [checkedChips] is among them.
     */
    private fun setVisibleMoreChip(checkedChips: List<FilterChipItem>): Unit = with(binding) {
        val chipIndex =
            if (moreChip != null) {
                // The More chip has no item, so it is left out: with 9 items, 6 children give
                // index 5, and items 5 to 8 are the hidden ones. Without More, every item has a
                // chip and the sublist is empty.
                chipGroup.children.toList().size - 1
            } else chipGroup.children.toList().size
        items.subList(chipIndex, items.size).forEach { moreItem ->
            checkedChips.forEach { checkedItem ->
                if (moreItem.id == checkedItem.id) {
                    // Because forEach is inline, this return leaves setVisibleMoreChip itself, so
                    // the hidden chips are added once even if several checked items are hidden.
                    removeMoreChip().also { return }
                }
            }
        }
    }

    /**
     * Sets the passed list of [items] as chips in the chip group.
     */
    fun setItems(items: List<FilterChipItem>) = with(binding) {
        this@FilterStatusChipViewGroup.items.clear()
        this@FilterStatusChipViewGroup.items.addAll(items)
        chipGroup.removeAllViews()
        // Reset because all views, including any More chip, were just removed.
        moreChip = null
        val maxVisibleChips =
            if (this@FilterStatusChipViewGroup.items.size > DEFAULT_MAX_VISIBLE_CHIPS)
                DEFAULT_VISIBLE_CHIPS_WITH_MORE_BTN
            else this@FilterStatusChipViewGroup.items.size

        for (chipIndex in 0 until maxVisibleChips) {
            // Inside with(binding), items names the parameter, which holds the same entries as the
            // list just filled.
            val chip = createChip(context, items[chipIndex])
            chipGroup.addView(chip)
        }

        if (this@FilterStatusChipViewGroup.items.size > maxVisibleChips) {
            moreChip = Chip(this@FilterStatusChipViewGroup.context).apply {
                text = AppResources.getString(StringResources.OrderList_FilterOrders_FilterName_More)
                isCheckedIconVisible = false
                textSize = 15f
                setPadding(dpToPx(16f), dpToPx(9f), dpToPx(16f), dpToPx(9f))
                isCheckable = true
                rippleColor = null
                setTextColor(AppResources.getColor(ColorResources.u2_accent_label))
                chipBackgroundColor =
                    ColorStateList.valueOf(AppResources.getColor(ColorResources.u2_surface_02))
                setOnClickListener(FilterStatusClearClickListener(this@FilterStatusChipViewGroup))
            }
            chipGroup.addView(moreChip)
        }
    }

    fun createChip(context: Context, statusItem: FilterChipItem) =
        Chip(context).apply {
            text = statusItem.getTitle()
            isCheckedIconVisible = false
            rippleColor = null
            textSize = 15f
            chipBackgroundColor = ContextCompat.getColorStateList(context, ColorIds.color_chip_background)
            setTextColor(ContextCompat.getColorStateList(context, ColorIds.color_chip_text))
            setOnClickListener(FilterStatusClickListener())
            setPadding(dpToPx(16f), dpToPx(9f), dpToPx(16f), dpToPx(9f))
            isCheckable = true
            setOnCheckedChangeListener(FilterStatusCheckedListener(this@FilterStatusChipViewGroup))
        }

    /**
     * applyDimension scales by display density and toInt truncates: 9dp at density 1.5 gives 13.5,
     * stored as 13.
     */
    fun dpToPx(dp: Float) =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            resources.displayMetrics
        ).toInt()

    fun removeMoreChip() = with(binding) {
        chipGroup.removeView(moreChip)
        moreChip = null
        // Appends chips for items from index five onward; this matches the layout setItems builds
        // with a More chip, where exactly five item chips come before it.
        for (chipIndex in DEFAULT_VISIBLE_CHIPS_WITH_MORE_BTN until items.size) {
            val chip = createChip(context, items[chipIndex])
            chipGroup.addView(chip)
        }
    }

    /**
     * Shows the hidden chips if a checked item is among them,
     * then checks the chips of [checkedChips] and unchecks all others.
     */
    fun updateCheckedState(checkedChips: List<FilterChipItem>) {
        setVisibleMoreChip(checkedChips)
        binding.chipGroup.forEachIndexed { position, view ->
            val checkedItem = checkedChips.firstOrNull { items[position].id == it.id }
            (view as? Chip)?.isChecked = checkedItem != null
        }
    }

    fun getCheckedItems(): List<FilterChipItem> {
        val checkedStatuses = arrayListOf<FilterChipItem>()
        // Checked chips are collected in chip order, each mapped to the item at the same index.
        binding.chipGroup.forEachIndexed { position, view ->
            (view as? Chip)?.apply { if (isChecked) checkedStatuses.add(items[position]) }
        }
        return checkedStatuses
    }

    /**
     * Only the title text and the chips are dimmed to half alpha and toggled.
     */
    override fun setEnabled(enabled: Boolean) = with(binding) {
        emptyText.alpha = if (enabled) 1.0f else .5f
        chipGroup.forEach { view ->
            view.isEnabled = enabled
            view.alpha = if (enabled) 1.0f else .5f
        }
    }
}
