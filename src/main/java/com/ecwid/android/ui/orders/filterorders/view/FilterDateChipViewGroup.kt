/*
 * Shows a titled group of date-filter chips: one chip per item passed to setItems plus a trailing
 * custom-range chip, with the items list kept index-aligned with the chip group's children. Each
 * chip gets Java listeners that are handed this view, and those listeners can read the internal
 * binding, items and titleVisibleOnTop fields. setCheckedDate finds a chip by its item's type,
 * checks it, fills the custom chip with the formatted range and then calls changeStateListener, so
 * setItems must run before any date is checked. The title text and titleVisibleOnTop come from
 * styled attributes read once during construction.
 */
package com.ecwid.android.ui.orders.filterorders.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.forEach
import androidx.core.view.forEachIndexed
import androidx.viewbinding.ViewBindings
import app.bindings.FilterDateChipBinding
import app.di10.AppResources
import app.core.ColorIds
import app.core.LayoutIds
import app.di10.ViewIds
import app.dates.SHORT_RANGE
import app.format.FormatterRegistry
import app.resources.ColorResources
import app.resources.StyleableResources
import app.strings.StringResources
import com.ecwid.android.data.orders.objects.FilterDate
import com.ecwid.android.data.orders.objects.OrdersDateFilter
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import orders.filter.FilterDateChipItem
import orders.filter.listeners.FilterDateCheckedListener
import orders.filter.listeners.FilterDateChipClickListener
import orders.filter.listeners.FilterDateSelectListener
import orders.filter.listeners.FilterDateToggleListener
import orders.filtertitles.OrdersDateFilterTitles
import java.util.Date

class FilterDateChipViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {

        const val DEFAULT_INDEX = 0

        /**
         * Returns a [String] representation of the passed date range.
         * If the date difference is less than [SHORT_RANGE], then a single date is displayed,
         * otherwise the range is displayed in the form of "date — date".
         * If either date is null, the custom dates filter title is returned.
         *
         * @param from is the first date of the date range period.
         * @param to is the last date of the date range period.
         */
        fun formatDateRange(
            from: Date?,
            to: Date?,
        ) = if (from != null && to != null) {
            // Date.time is in milliseconds, so SHORT_RANGE is compared with the millisecond
            // difference; a span below it shows only the from date, and a longer one shows both
            // dates joined by a dash.
            if (to.time - from.time < SHORT_RANGE) FormatterRegistry.orderDateFormatter.formatOrderDate(from) else
                "${FormatterRegistry.orderDateFormatter.formatOrderDate(from)} — " +
                        FormatterRegistry.orderDateFormatter.formatOrderDate(to)
        } else AppResources.getString(StringResources.OrderList_FilterOrders_FilterName_CustomDates)

        /**
         * A null item has a null type, which never equals CUSTOM_RANGE, so null counts as not
         * custom.
         */
        fun isCustomRange(chipItem: FilterDateChipItem?) = chipItem?.type == OrdersDateFilter.CUSTOM_RANGE
    }

    // Read by the chips' listeners (orders.filter.listeners), which are Java.
    @JvmField internal val binding: FilterDateChipBinding
    /**
     * Entry i describes chip i, with the custom-range entry last, so setCheckedDate can use one
     * index for both items and chips.
     */
    @JvmField internal val items = ArrayList<FilterDateChipItem>()
    /**
     * Taken from the changeTitleOrientation attribute, false when absent, and fixed after
     * construction.
     */
    @JvmField internal val titleVisibleOnTop: Boolean
    /**
     * Null until a date is set, and null again after setCheckedDate(null); the checked listener sets it too.
     */
    var checkedItem: FilterDateChipItem? = null
    var customRangeClickListener: ((FilterDateChipItem?) -> Unit)? = null
    /**
     * Invoked at the end of every setCheckedDate call, whether a date was checked or all chips
     * were cleared.
     */
    var changeStateListener: (() -> Unit)? = null

    init {
        LayoutInflater.from(context)
            .inflate(LayoutIds.view_date_chip, this)

        // A missing child throws NullPointerException naming its resource, so a layout lacking any
        // of the four views fails at construction.
        val chipGroup = ViewBindings.findChildViewById<ChipGroup>(this, ViewIds.chipGroup)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(ViewIds.chipGroup)
            )
        val date = ViewBindings.findChildViewById<TextView>(this, ViewIds.date)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(ViewIds.date)
            )
        val title = ViewBindings.findChildViewById<TextView>(this, ViewIds.title)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(ViewIds.title)
            )
        val titleContainer = ViewBindings.findChildViewById<LinearLayout>(this, ViewIds.titleContainer)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(ViewIds.titleContainer)
            )

        binding = FilterDateChipBinding(this, chipGroup, date, title, titleContainer)

        background = ColorDrawable(
            ContextCompat.getColor(AppResources.contextProvider.context, ColorResources.u2_background)
        )
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL

        val attributes = context.obtainStyledAttributes(
            attrs,
            StyleableResources.FilterDateChipView,
            defStyleAttr, 0
        )

        binding.title.text = attributes.getString(StyleableResources.FilterDateChipView_android_title).orEmpty()
        titleVisibleOnTop = attributes.getBoolean(StyleableResources.FilterDateChipView_changeTitleOrientation, false)

        // Both attribute values are read above before recycling; the TypedArray must not be used
        // after this call.
        attributes.recycle()
    }

    /**
     * Sets the passed list of [items] as chips in the chip group
     * and appends the chip of the custom date range.
     */
    fun setItems(items: List<FilterDateChipItem>): Unit = with(binding) {
        // Clearing both the list and the views makes each call replace the previous chips, which
        // keeps items and children aligned.
        this@FilterDateChipViewGroup.items.clear()
        chipGroup.removeAllViews()
        this@FilterDateChipViewGroup.items.addAll(items)

        this@FilterDateChipViewGroup.items.forEach { dateChipItem ->
            val chip = createChip(this@FilterDateChipViewGroup.context, dateChipItem)
            chip.setOnClickListener(FilterDateChipClickListener())
            chip.setOnCheckedChangeListener(FilterDateCheckedListener(this@FilterDateChipViewGroup, dateChipItem))
            chipGroup.addView(chip)
        }

        // Pseudo-clickable custom chip to select the type CUSTOM_RANGE
        val customRangeItem = FilterDateChipItem(OrdersDateFilter.CUSTOM_RANGE, null, null)
        val customRangeChip = createChip(this@FilterDateChipViewGroup.context, customRangeItem)
        customRangeChip.apply {
            // createChip ends by making the chip checkable, so this has to come afterwards; the
            // custom chip stays non-checkable until setCheckedDate checks a custom range.
            isCheckable = false
            setOnClickListener(FilterDateSelectListener(this@FilterDateChipViewGroup, customRangeChip))
            setOnCheckedChangeListener(FilterDateToggleListener(this@FilterDateChipViewGroup, customRangeChip))
        }
        chipGroup.addView(customRangeChip)
        // Appended last to match the custom chip's position as last child, so n items yield n + 1
        // entries and n + 1 chips.
        this@FilterDateChipViewGroup.items.add(customRangeItem)
    }

    fun createChip(
        context: Context,
        filterDateItem: FilterDateChipItem
    ) = Chip(context).apply {
        text = AppResources.getCharSequence(OrdersDateFilterTitles.titleRes(filterDateItem.type))
        isCheckedIconVisible = false
        textSize = 15f
        rippleColor = null
        chipBackgroundColor = ContextCompat.getColorStateList(context, ColorIds.color_chip_background)
        setTextColor(ContextCompat.getColorStateList(context, ColorIds.color_chip_text))
        isSelected = isCustomRange(filterDateItem)
        // The padding is 16dp on the left and right and 9dp on the top and bottom, truncated to
        // pixels; at density 2.0 that is 32 px and 18 px.
        setPadding(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16f,
                resources.displayMetrics
            ).toInt(),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                9f,
                resources.displayMetrics
            ).toInt(),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16f,
                resources.displayMetrics
            ).toInt(),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                9f,
                resources.displayMetrics
            ).toInt()
        )
        isCheckable = true
    }

    /**
     * Sets the passed date as the checked chip.
     * Unchecks all chips and resets the custom range chip if the date is null.
     * Calls [changeStateListener] to update the filter UI.
     */
    fun setCheckedDate(date: FilterDate?): Unit = with(binding) {
        var dateChip: Chip? = null
        if (date != null) {
            // The date's type must match an item, so setItems must have run first; with no match
            // indexOfFirst gives -1, and indexing items with it throws IndexOutOfBoundsException.
            val dateChipIndex = items.indexOfFirst { it.type == date.type }

            if (isCustomRange(items[dateChipIndex])) {
                // For a custom range the stored item is replaced with one that holds the chosen
                // dates, so checkedItem carries the range; other types keep their item.
                items[dateChipIndex] =
                    FilterDateChipItem(items[dateChipIndex].type, date.from, date.to)
            }

            val dateChipItem = items[dateChipIndex]

            // Uses the same index as items; a child that is not a Chip gives null, and then no
            // chip view is changed.
            dateChip = chipGroup.getChildAt(dateChipIndex) as? Chip

            dateChip?.apply {
                text =
                    if (isCustomRange(dateChipItem)) {
                        formatDateRange(dateChipItem.from, dateChipItem.to)
                    } else {
                        AppResources.getString(OrdersDateFilterTitles.titleRes(dateChipItem.type))
                    }
                // The custom chip may be non-checkable here, so it is made checkable before being
                // checked.
                isCheckable = true
                isChecked = true
            }

            checkedItem = dateChipItem
        } else {
            checkedItem = null
            // The custom chip also gets its default title back and turns non-checkable again, as
            // setItems left it.
            chipGroup.forEachIndexed { index, view ->
                (view as? Chip)?.apply {
                    isChecked = false
                    if (isCustomRange(items[index])) {
                        text = AppResources.getCharSequence(StringResources.OrderList_FilterOrders_FilterName_CustomDates)
                        isCheckable = false
                    }
                }
            }
        }
        changeStateListener?.invoke()
    }

    /**
     * Only the title and the chips are dimmed to half alpha and toggled; the date text is not
     * touched here.
     */
    override fun setEnabled(enabled: Boolean) = with(binding) {
        title.alpha = if (enabled) 1.0f else .5f
        chipGroup.forEach { view ->
            view.isEnabled = enabled
            view.alpha = if (enabled) 1.0f else .5f
        }
    }
}
