/*
 * Lets a layout file nest a title view and a content view inside a shared section layout. It
 * inflates that layout detached, and once its own XML children are inflated it moves the first
 * child into the title frame and the second into the content frame, then shows the section layout.
 */
package com.ecwid.android.uikit

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.ionos.ecommerce.R

class SectionLayout : FrameLayout {
    private lateinit var root: View
    private lateinit var titleFrame: FrameLayout
    private lateinit var contentFrame: FrameLayout

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0, 0)
    }

    private fun bindViews(root: View) {
        this.root = root
        titleFrame = root.findViewById(R.id.title_frame)
        contentFrame = root.findViewById(R.id.content_frame)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        // With no parent, the inflated section is not attached until onFinishInflate adds it.
        bindViews(View.inflate(context, R.layout.uikit_section, null))
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Children are read before removeAllViews. A missing child leaves its frame empty, and
        // children after the second are dropped.
        val titleChild = getChildAt(0)
        val contentChild = getChildAt(1)
        removeAllViews()
        if (titleChild != null) {
            titleFrame.addView(titleChild)
        }
        if (contentChild != null) {
            contentFrame.addView(contentChild)
        }
        addView(root)
    }
}
