package com.ecwid.android.impl.common.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** One segment of the proportional bar: the share's percentage on the segment's own background. */
class ReportsProportionalTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs)
