/*
 * Draws a horizontal stacked bar of up to three percentage segments with a legend row beneath,
 * inside an inflated layout that also holds a title and a loading view. The init block inflates
 * the layout, builds a binding from its four children (throwing if any is null), reads the title
 * from XML attributes and routes clicks to the onClickListener property. setData rebuilds both the
 * bar and the legend from scratch on each call. Segment colors are keyed to each item's position
 * in the input list so that bar and legend agree. setLoading swaps the bar row for the loading
 * view.
 */
package com.ecwid.android.impl.common.ui.views

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import compat.ColorCompat
import reports.view.ReportsProportionalHorizontalViewBinding
import app.format.FormatterRegistry
import io.sentry.hints.o_2
import reports2.ReportsProportionalData
import reports2.ReportsProportionalTextWrapperDefault
import reports2.ProportionalTextWrapperResId as ReportsProportionalTextWrapperResId
import app.reports.res.DimenRes
import app.reports.res.IdRes
import app.reports.res.LayoutRes
import app.reports.res.StyleableRes
import app.transition2.AndroidResources
import app.resources.ColorResources
import app.resources.DimenResources
import app.resources.StyleIds
import app.views.ViewUtils

class ReportsProportionalHorizontalView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: ReportsProportionalHorizontalViewBinding

    private val localResources by lazy { AndroidResources(context) }

    init {
        val view = LayoutInflater.from(context)
            .inflate(LayoutRes.view_reports_proportional_horizontal_view, this, false)
        addView(view)
        // Looks up every required child view; a missing one is reported by its resource name
        binding = run {
            var id = IdRes.view_visitors_proportional_horizontal_view_container
            val container = o_2.a(id, view) as LinearLayout?
            if (container != null) {
                id = IdRes.view_visitors_proportional_horizontal_view_labels
                val labels = o_2.a(id, view) as LinearLayout?
                if (labels != null) {
                    id = IdRes.view_visitors_proportional_horizontal_view_loading
                    val loading = o_2.a<View>(id, view)
                    if (loading != null) {
                        id = IdRes.view_visitors_proportional_horizontal_view_title
                        val title = o_2.a(id, view) as TextView?
                        if (title != null) {
                            // The inflated root itself is cast to LinearLayout, so the layout's
                            // root element has to be one.
                            return@run ReportsProportionalHorizontalViewBinding(
                                view as LinearLayout,
                                container,
                                labels,
                                loading,
                                title
                            )
                        }
                    }
                }
            }
            // Reached only when some result was null; id was reassigned before each step, so it
            // still holds the id tried last and the message names that resource.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // Reads android:title from XML; when it is not set, getString yields null and the title
        // shows empty. The TypedArray is recycled right after reading, and nothing reads it later.
        context.obtainStyledAttributes(attrs, StyleableRes.ReportsProportionalHorizontalView, defStyleAttr, 0)
            .apply {
                binding.title.text = getString(StyleableRes.ReportsProportionalHorizontalView_android_title)
                recycle()
            }
        // The lambda reads onClickListener only at click time, so the property can be assigned
        // after construction; while it is null a click does nothing.
        setOnClickListener { onClickListener?.invoke() }
    }

    private fun getSmallSpacePadding(): Int =
        localResources.resources.getDimensionPixelSize(DimenResources.small_space)

    private fun getXSmallSpacePadding(): Int =
        localResources.resources.getDimensionPixelSize(DimenResources.xsmall_space)

    /**
     * Colors by position in the input list, shared by bar segments and legend dots; having exactly
     * three entries is why setData rejects longer lists.
     */
    private val dotColors = listOf(
        ColorResources.u2_accent_fill,
        ColorResources.u2_green,
        ColorResources.u2_orange,
    )

    var onClickListener: (() -> Unit)? = null

    fun setData(data: List<ReportsProportionalData>) {
        // More than three items would index past dotColors, so such input is ignored and the view
        // keeps whatever it showed before.
        if (data.size > 3) return

        // Both rows are cleared first so a repeated call replaces the old content instead of
        // appending to it.
        binding.container.removeAllViews()
        binding.labels.removeAllViews()

        // all() is true for an empty list, so empty input also hides the whole view.
        val isAllDataZero = data.all { it.percentage == 0 }
        if (isAllDataZero) {
            ViewUtils.setVisibility(GONE, this)
        } else {
            ViewUtils.setVisible(this, true)
            // Zero items get no bar segment but still get a legend entry in the loop further down.
            val dataWithoutZeros = data.filter { it.percentage != 0 }

            dataWithoutZeros.forEachIndexed { index, percentageData ->
                val percent = percentageData.percentage
                // Same color index as the item's legend dot below
                val colorIndex = data.indexOfFirst { it === percentageData }
                // A 1px separator in the background color goes before every segment but the first;
                // its 0.3 weight also gives it a small share of the spare width.
                if (index > 0 && index < dataWithoutZeros.size) {
                    binding.container.addView(
                        View(context).apply {
                            layoutParams = LinearLayout.LayoutParams(
                                1,
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                0.3f
                            )
                            setBackgroundColor(
                                ColorCompat.Impl.getColor(localResources.context, ColorResources.u2_background)
                            )
                        }
                    )
                }

                // Only the outer ends of the bar are rounded: a lone segment rounds all corners,
                // and with two or three the first rounds its start side and the last its end side.
                val cornerPosition = when {
                    dataWithoutZeros.size == 1 -> CornerPosition.FULL
                    index == 0 -> CornerPosition.START
                    index == dataWithoutZeros.size - 1 -> CornerPosition.END
                    else -> CornerPosition.NONE
                }
                binding.container.addView(
                    ReportsProportionalTextView(context).apply {
                        text = FormatterRegistry.labelFormatter.apply(percent)
                        setSingleLine(true)
                        setTextAppearance(StyleIds.U2_TextAppearance_Label2)
                        setPadding(
                            getSmallSpacePadding(),
                            getXSmallSpacePadding(),
                            0,
                            getXSmallSpacePadding()
                        )
                        // Zero width with the percentage as weight splits spare width in
                        // proportion; for [60, 40] the row's weights are 60, 0.3 and 40 out of
                        // 100.3.
                        layoutParams = LinearLayout.LayoutParams(
                            0,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            percent.toFloat()
                        )
                        setTextColor(ColorCompat.Impl.getColor(localResources.context, ColorResources.u2_white))

                        val radius = this@ReportsProportionalHorizontalView.resources
                            .getDimension(DimenRes.reports_horizontal_view_radius)
                        // RoundRectShape takes x/y radius pairs for top-left, top-right,
                        // bottom-right and bottom-left, so START rounds the left corners and END
                        // the right ones.
                        val radii = when (cornerPosition) {
                            CornerPosition.START -> floatArrayOf(
                                radius,
                                radius,
                                0f,
                                0f,
                                0f,
                                0f,
                                radius,
                                radius
                            )

                            CornerPosition.END -> floatArrayOf(
                                0f,
                                0f,
                                radius,
                                radius,
                                radius,
                                radius,
                                0f,
                                0f
                            )

                            CornerPosition.NONE -> floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
                            CornerPosition.FULL -> floatArrayOf(
                                radius,
                                radius,
                                radius,
                                radius,
                                radius,
                                radius,
                                radius,
                                radius
                            )
                        }
                        background = ShapeDrawable(RoundRectShape(radii, null, null)).apply {
                            paint.color = ColorCompat.Impl.getColor(localResources.context, dotColors[colorIndex])
                        }
                    }
                )
            }

            // The legend walks the full list, zero items included, so index here matches the
            // colorIndex used for that item's segment.
            data.forEachIndexed { index, percentageData ->
                val textWrapper = percentageData.textWrapper

                val dotView = ReportsProportionalDotView(context).apply {
                    // These sizes are raw pixels, not scaled by screen density.
                    layoutParams = LinearLayout.LayoutParams(25, 25)
                    setDotColor(dotColors[index])
                }
                val textView = TextView(context).apply {
                    // Any other wrapper type sets null, leaving the label empty.
                    text = when (textWrapper) {
                        is ReportsProportionalTextWrapperResId -> {
                            localResources.resources.getText(textWrapper.textResId)
                        }

                        is ReportsProportionalTextWrapperDefault -> {
                            textWrapper.dataPointId
                        }

                        else -> null
                    }
                    setTextAppearance(StyleIds.U2_TextAppearance_Body3)
                    // Set after the text appearance so this 12sp size and the color below override
                    // the style's values.
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    setTextColor(ColorCompat.Impl.getColor(localResources.context, ColorResources.u2_label_primary))
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(getXSmallSpacePadding(), 0, getSmallSpacePadding(), 0)
                    }
                }
                val layout = LinearLayout(context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    gravity = Gravity.CENTER_VERTICAL
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    addView(dotView)
                    addView(textView)
                }
                binding.labels.addView(layout)
            }
        }
    }

    /**
     * Only the bar row and the loading view swap; the title and legend rows are left as they are.
     */
    fun setLoading(isLoading: Boolean) = with(binding) {
        ViewUtils.setVisible(container, !isLoading)
        ViewUtils.setVisible(loading, isLoading)
    }

    enum class CornerPosition { START, END, FULL, NONE }
}
