/*
 * Moves the children declared inside it in XML into a container of one of three inflated layouts,
 * chosen by the widgetGroupStyle attribute, after zeroing their vertical margins. setup runs from
 * both constructors, picks the layout and inflates it unattached. Later, onFinishInflate collects
 * the XML children, resets their margins, moves them into the container and adds the inflated
 * layout as the only child. MarginHelper holds the margin rules and TypographyGroup uses it too.
 */
package com.ecwid.android.uikit.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import app.resources.IdResources
import app.resources.LayoutResources
import app.resources.StyleableResources

/**
 * Группа виджетов, которые имеют определенные отступы (задаются стилем).
 */
class WidgetsGroup : FrameLayout {

    private lateinit var contentView: View
    private lateinit var widgetsContainer: ViewGroup

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setup(context, attrs, defStyleAttr = 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setup(context, attrs, defStyleAttr)
    }

    private fun setup(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) {
        val typedArray = context.obtainStyledAttributes(attributeSet, StyleableResources.WidgetsGroup, defStyleAttr, 0)

        // An unset attribute reads as 0, which matches no style index, so it falls back to
        // REGULAR; any unknown value, such as 4, does the same.
        val styleIndex = typedArray.getInt(StyleableResources.WidgetsGroup_widgetGroupStyle, 0)
        val groupStyle = GroupStyle.values().firstOrNull { it.index == styleIndex } ?: GroupStyle.REGULAR
        val layoutId = when (groupStyle) {
            GroupStyle.REGULAR -> LayoutResources.v_widgets_group
            GroupStyle.COMPACT -> LayoutResources.v_widgets_group_compact
            GroupStyle.WIDGET -> LayoutResources.v_widgets_group_widget
        }

        // Left unattached until onFinishInflate, so the children declared in XML are still direct
        // children of this frame at that point.
        this.contentView = inflate(context, layoutId, null)
        this.widgetsContainer = contentView.findViewById(IdResources.widgets_vertical_container)

        typedArray.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        /*
         * Избавляемся от верхней и нижней маржинов.
         *
         * Сохраняем нужные элементы (дочернии представления)
         * Удаляем данные элементыз иерархии
         * Добавляем данные представления в другие контейнеры.
         */

        val children = (0 until childCount).map(::getChildAt)
        // The child list is copied before removeAllViews, which would otherwise change the indices
        // being read.
        children.forEach { child -> MarginHelper.resetMarginsRecursive(child) }
        removeAllViews()
        children.forEach(widgetsContainer::addView)
        addView(contentView)
    }

    object MarginHelper {

        /**
         * Метод проверяет лейаут параметры у представления. Если наследник [ViewGroup.MarginLayoutParams],
         * то выставляет верхние и нижние маржины **нулевыми**.
         */
        fun resetMargins(view: View) {
            val layoutParams = view.layoutParams
            (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                setMargins(leftMargin, 0, rightMargin, 0)
            }
        }

        /**
         * MaterialButton and TextView have only their own margins reset. Other ViewGroups are
         * reset and then walked recursively, except TextInputLayout, whose inner views keep their
         * margins. Any other view is left unchanged.
         */
        fun resetMarginsRecursive(view: View) {
            when (view) {
                is MaterialButton -> resetMargins(view)
                is TextView -> resetMargins(view)

                // рекурсивно устанавливается нулевые маржины для всех представлений, которые не являются TextInputLayout
                is ViewGroup -> {
                    resetMargins(view)
                    if (view !is TextInputLayout) {
                        val children = (0 until view.childCount).map(view::getChildAt)
                        children.forEach(::resetMarginsRecursive)
                    }
                }
            }
        }
    }

    /**
     * Each index equals an integer value of the widgetGroupStyle attribute that setup compares
     * against; none of them is 0, the value used when the attribute is unset.
     */
    enum class GroupStyle(val index: Int) {
        REGULAR(1),
        COMPACT(2),
        WIDGET(3);

        fun isCompact(): Boolean = this == COMPACT

        fun isRegular(): Boolean = this == REGULAR

        companion object
    }
}
