package com.ecwid.android.ui.product.items

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * The scrolling content of a panel that is swiped in over a screen (the share and receipt panels): a
 * NestedScrollView, so that it scrolls inside the swipe layout that holds it.
 */
open class SwipedContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr)
