/*
 * Shows a section heading whose text comes from the SectionTitle styleable attribute at index 0 in
 * the layout file. The heading layout is inflated straight into this frame.
 */
package com.ecwid.android.uikit

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.ecwid.android.core.util.AppTheme
import com.ionos.ecommerce.R

class SectionTitle : FrameLayout {
    private lateinit var sectionTitleView: TextView

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0, 0)
    }

    private fun bindViews(root: View) {
        sectionTitleView = root.findViewById(R.id.section_title_view)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        // Passing this as the parent attaches the inflated heading to this frame right away.
        bindViews(View.inflate(context, R.layout.uikit_section_title, this))
        val theme = AppTheme
        // Without attributes, as in code-only construction, the heading text stays unset.
        attrs?.let {
            val arr =
                context.obtainStyledAttributes(it, R.styleable.SectionTitle, defStyleAttr, defStyleRes)
            sectionTitleView.text = arr.getString(0)
            // The typed array is recycled once the text has been read.
            arr.recycle()
        }
    }
}
