package com.ecwid.android.general.base.views

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import compat.DrawableHelpers as ContextResources
import kotlinx.parcelize.Parcelize
import app.resources.DimenResources
import res.DrawableIds
import app.resources.IdResources
import app.resources.LayoutResources
import app.resources.StyleableResources
import app.transition2.AndroidResources
import app.views.ViewUtils
import app.search.ContentDescriptions

/**
 * Cell component that makes its own [themeHelper] and accepts attributes and [CellType] to
 * define its layout type.
 */
class OneLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val themeHelper = AndroidResources(context)

    private var showChevron = true
    private val titleView: TextView
    private val valueView: TextView
    private val valueIconView: ImageView
    private var customViewContainer: FrameLayout? = null
    private val arrowView: View

    private var titleText: String? = null
    private var valueText: String? = null
    private var showCustomChild = false

    private var maxLines = 0

    /**
     * Adds [child] to [customViewContainer] once it exists, otherwise to this view
     *
     * @param child           The child view to add
     * @param params          The LayoutParams to associate with the child
     */
    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        // Views added through this overload go to this layout until customViewContainer is found
        // in init, so the cell's own inflated layout lands here. Views added after that, such as
        // children declared inside OneLineView in XML, go into the container.
        customViewContainer?.let {
            it.addView(child, params)
        } ?: super.addView(child, params)
    }

    val title: String
        get() = titleView.text.toString()

    /**
     * Reads the text displayed by the nested [valueView]
     *
     * @return The text displayed by [valueView]
     */
    val value: String
        get() = valueView.text.toString()

    /**
     * Reads the text color of the nested [valueView]
     */
    val valueTextColor: Int
        get() = valueView.currentTextColor

    /**
     * Sets the text displayed by the nested [titleView]
     *
     * @param title The text to display
     * @param contentDescription The content description to use for [titleView]
     */
    fun setTitleText(title: CharSequence?, contentDescription: CharSequence?) {
        val titleView = titleView
        titleText = title?.toString()
        // The text is set only when it differs, to avoid a needless relayout. titleText still
        // keeps the string form for saving.
        if (titleView.text != title) {
            titleView.text = title
        }
        ContentDescriptions.setContentDescription(titleView, contentDescription)

        // The title is hidden when it is blank or while the custom child container is shown.
        ViewUtils.setVisible(titleView, !title.isNullOrBlank() && !showCustomChild)
    }

    /**
     * Sets the text displayed by the nested [valueView]
     *
     * @param value The text to display
     * @param contentDescription The content description to use for [valueView]
     */
    fun setValueText(value: CharSequence?, contentDescription: CharSequence?) {
        val valueView = valueView
        valueText = value?.toString()
        if (valueView.text != value) {
            valueView.text = value
        }
        ContentDescriptions.setContentDescription(valueView, contentDescription)
        ViewUtils.setVisible(valueView, !value.isNullOrBlank() && !showCustomChild)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            return super.onRestoreInstanceState(state)
        }

        // This must be restored before setTitleText and setValueText, because both read it to
        // decide visibility.
        showCustomChild = state.showCustomChild
        setTitleText(state.titleText, state.titleContentDescription)
        titleView.setTextColor(state.titleTextColor)
        setValueText(state.valueText, state.valueContentDescription)
        valueView.setTextColor(state.valueTextColor)
        setForwardNavigationIconVisibility(state.isForwardNavigationIconVisible)
        // This goes through the overridden setEnabled, so the alpha is restored too.
        isEnabled = state.isEnabled

        return super.onRestoreInstanceState(state.superState)
    }

    /**
     * The child text views have saving disabled, so everything needed to rebuild them is carried
     * here.
     */
    override fun onSaveInstanceState(): Parcelable = SavedState(
        super.onSaveInstanceState(),
        titleText = titleText,
        titleContentDescription = titleView.contentDescription?.toString(),
        titleTextColor = titleView.currentTextColor,
        valueText = valueText,
        valueContentDescription = valueView.contentDescription?.toString(),
        valueTextColor = valueView.currentTextColor,
        showCustomChild = showCustomChild,
        isForwardNavigationIconVisible = showChevron,
        isEnabled = isEnabled,
    )

    /**
     * Changes the alpha of this view depending on [enabled] value
     *
     * @param enabled
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Disabled cells are drawn at half opacity. Touch handling is left to the superclass.
        alpha = if (enabled) 1f else 0.5f
    }

    /**
     * Sets the chevron image visibility to [isVisible] in the nested [arrowView]
     *
     * @param isVisible Whether the chevron will be visible or not
     */
    fun setForwardNavigationIconVisibility(isVisible: Boolean) {
        showChevron = isVisible
        ViewUtils.setVisible(arrowView, isVisible)
    }

    /**
     * Sets the text of [titleView]
     *
     * @param text Text to set
     */
    fun setTitle(@StringRes text: Int) {
        setTitleText(resources.getString(text), titleView.contentDescription)
    }

    /**
     * Resolves [colorId] into a color int that is set as the text color of [titleView]
     *
     * @param colorId Color id to resolve
     */
    fun setTitleTextColorId(@ColorRes colorId: Int) {
        val color: Int = ContextResources.ColorResolver.getColor(themeHelper.context, colorId)
        titleView.setTextColor(color)
    }

    /**
     * Sets [clickListener] as the click listener of [valueIconView] with a borderless ripple
     * background, or clears both when it is null
     *
     * @param clickListener Listener to set on the view
     */
    fun setValueIconClickListener(clickListener: (() -> Unit)?) {
        // The ripple is used only if the loaded drawable is a LayerDrawable; otherwise the
        // background becomes null. A null listener clears both the background and the click
        // listener.
        valueIconView.background = if (clickListener != null) {
            (ContextResources.DrawableLoader.load(
                themeHelper.context,
                DrawableIds.uikit_ripple_borderless
            ) as? LayerDrawable)
        } else {
            null
        }
        valueIconView.setOnClickListener(clickListener?.let { listener -> View.OnClickListener { listener() } })
    }

    /**
     * Sets the visibility of [valueIconView] to [isVisible]
     *
     * @param isVisible Whether the icon will be visible or not
     */
    fun setValueIconVisible(isVisible: Boolean) {
        ViewUtils.setVisible(valueIconView, isVisible)
    }

    /**
     * @see [setValueIconVisible] except the alternative state will be INVISIBLE rather than GONE
     */
    fun setValueIconVisibleElseInvisible(isVisible: Boolean) {
        ViewUtils.setVisibleOrInvisible(valueIconView, isVisible)
    }

    /**
     * Resolves [colorId] into a color int that is set as the text color of [valueView]
     *
     * @param colorId Color id to resolve
     */
    fun setValueTextColorId(@ColorRes colorId: Int) {
        val color = ContextResources.ColorResolver.getColor(themeHelper.context, colorId)
        valueView.setTextColor(color)
    }

    /**
     * [Parcelize] SavedState used to persist data when [OneLineView] is recreated
     *
     * @property superSt Parcelable object used to retrieve the state of the original super class
     */
    @Parcelize
    data class SavedState(
        val superSt: Parcelable?,
        val titleText: String?,
        val titleContentDescription: String?,
        val titleTextColor: Int,
        val valueText: String?,
        val valueContentDescription: String?,
        val valueTextColor: Int,
        val showCustomChild: Boolean,
        val isForwardNavigationIconVisible: Boolean,
        val isEnabled: Boolean,
    ) : BaseSavedState(superSt)

    companion object {
        /**
         * 0 serves both as "no default style" for obtainStyledAttributes and as "unset" for
         * maxLines, so android:maxLines="0" in XML is ignored.
         */
        const val UNSET_VALUE = 0
    }

    init {
        showChevron = true
        // The cell type has to be read first because it chooses which layout to inflate. LINE is
        // the default, and any unknown value falls back to the column layout.
        val cellType = CellType.LINE
        val styledAttributes = context.obtainStyledAttributes(
            attrs, StyleableResources.OneLineView, UNSET_VALUE, UNSET_VALUE
        )
        val cellTypeValue = styledAttributes.getInt(
            StyleableResources.OneLineView_cell_type, cellType.index
        )
        styledAttributes.recycle()
        // pick the layout for the cell type
        val view = when (cellTypeValue) {
            CellType.COLUMN.index -> LayoutResources.one_column_view
            CellType.LINE.index -> LayoutResources.one_line_view
            else -> LayoutResources.one_column_view
        }
        val inflater = LayoutInflater.from(context)
        inflater.inflate(view, this)

        val resources = themeHelper.resources
        val sideMargin = resources.getDimensionPixelSize(DimenResources.large_space)
        val chevronMargin = resources.getDimensionPixelSize(DimenResources.xsmall_space)
        // LINE cells get small vertical padding and column cells get medium. The end padding is
        // extra-small so the chevron sits close to the edge.
        val verticalMargin = if (cellTypeValue == CellType.LINE.index) {
            resources.getDimensionPixelSize(DimenResources.small_space)
        } else {
            themeHelper.resources.getDimensionPixelSize(DimenResources.medium_space)
        }
        setPadding(sideMargin, verticalMargin, chevronMargin, verticalMargin)
        ViewUtils.applySelectableForeground(this)

        titleView = findViewById<TextView>(IdResources.one_line_view_title_text_view)
        valueView = findViewById<TextView>(IdResources.one_line_view_value_text_view)
        valueIconView = findViewById<ImageView>(IdResources.one_line_view_value_icon_view)
        customViewContainer = findViewById<FrameLayout>(IdResources.one_line_view_custom_view)
        arrowView = findViewById<View>(IdResources.one_line_view_arrow_image_view)

        // These attributes are read with no default style, so a style passed as defStyleAttr does
        // not supply title, value, custom child, chevron or maxLines. Only valueIcon and
        // disableClickAnimation below honour it.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                attrs, StyleableResources.OneLineView, UNSET_VALUE, UNSET_VALUE
            )
            titleText = typedArray.getString(StyleableResources.OneLineView_android_title)
            valueText = typedArray.getString(StyleableResources.OneLineView_value)
            showCustomChild = typedArray.getBoolean(StyleableResources.OneLineView_isChildCustom, false)
            showChevron = typedArray.getBoolean(StyleableResources.OneLineView_showChevron, true)
            maxLines = typedArray.getInt(StyleableResources.OneLineView_android_maxLines, UNSET_VALUE)
            typedArray.recycle()
        }

        // gather user styling attributes
        val styledAttributes2 = context.obtainStyledAttributes(
            attrs, StyleableResources.OneLineView, defStyleAttr, UNSET_VALUE
        )
        // implement customXml props
        titleView.setSaveEnabled(false)
        // Both text views skip their own saving. Their text and colours are kept in SavedState
        // instead.
        valueView.setSaveEnabled(false)
        if (maxLines != UNSET_VALUE) {
            titleView.maxLines = maxLines
            valueView.maxLines = maxLines
        }
        setTitleText(titleText, null)
        setValueText(valueText, null)
        val iconDrawable = styledAttributes2.getDrawable(StyleableResources.OneLineView_valueIcon)
        valueIconView.setImageDrawable(iconDrawable)
        setValueIconVisible(iconDrawable != null)
        if (styledAttributes2.getBoolean(StyleableResources.OneLineView_disableClickAnimation, false)) {
            background = null
        }
        // set arrow icon visibility
        setForwardNavigationIconVisibility(showChevron)
        // The container is shown only for custom cells. In that case setTitleText and setValueText
        // above have already hidden the texts.
        ViewUtils.setVisible(customViewContainer, showCustomChild)
        styledAttributes2.recycle()
    }

    /**
     * Enumeration to define the visual layout of the cell
     */
    enum class CellType(val index: Int) {
        /**
         * These indexes match the cell_type attribute values read in init; 1 is the default.
         */
        LINE(1), COLUMN(2)
    }
}
