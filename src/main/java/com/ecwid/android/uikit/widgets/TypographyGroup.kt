/*
 * Moves the children declared inside it in XML into a vertical container of an inflated layout,
 * after zeroing their top and bottom margins. Both constructors inflate that layout unattached and
 * find the container, and onFinishInflate does the move once every XML child exists.
 */
package com.ecwid.android.uikit.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.resources.IdResources
import app.resources.LayoutResources

/**
 * Группа виджетов, которые имеют определенные отступы (задаются стилем).
 */
class TypographyGroup : FrameLayout {

    private val contentView: View
    private val verticalContainer: ViewGroup

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Inflated with a null parent, so it joins the hierarchy only when onFinishInflate adds
        // it.
        contentView = inflate(context, LayoutResources.view_typography_group, null)
        verticalContainer = contentView.findViewById(IdResources.typography_vertical_container)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        contentView = inflate(context, LayoutResources.view_typography_group, null)
        verticalContainer = contentView.findViewById(IdResources.typography_vertical_container)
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
        // The children are copied into a list first, because removeAllViews empties the
        // index-based child list; the margin reset uses the recursive helper from WidgetsGroup.
        children.forEach { child -> WidgetsGroup.MarginHelper.resetMarginsRecursive(child) }
        removeAllViews()
        children.forEach(verticalContainer::addView)
        // Added last, so after inflation the inflated layout is this frame's only direct child.
        addView(contentView)
    }
}
