/*
 * Shows the name of one order file. Construction inflates the file layout into this frame and
 * binds the name text view, and setFile writes into that view. @JvmOverloads generates the one-,
 * two- and three-argument constructors, so both code and XML inflation can create it.
 */
package com.ecwid.android.orders.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.ecwid.android.ViewIds
import com.ecwid.android.ui.files.OrderFile
import com.ionos.ecommerce.R

class OrderFileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private lateinit var fileNameTextView: TextView

    init {
        initView(context)
    }

    private fun initFileNameView() {
        fileNameTextView = findViewById(ViewIds.view_order_product_item_file_textview_file_name)
    }

    private fun inflateLayout(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.view_order_product_item_file, this)
    }

    private fun initView(context: Context) {
        // Inflation must come first, because the lookup in initFileNameView searches the children
        // it attaches.
        inflateLayout(context)
        initFileNameView()
    }

    fun setFile(file: OrderFile) {
        fileNameTextView.text = file.name
    }
}
