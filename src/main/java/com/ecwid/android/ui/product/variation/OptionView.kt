/*
 * Displays one option as a name, a value and a list of attached files. The constructor inflates
 * the layout and binds the views before any setter can run. Each file is shown as an OrderFileView
 * whose clicks are passed to onFileClickListener.
 */
package com.ecwid.android.ui.product.variation

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ecwid.android.extensions.view.clearChildren
import com.ecwid.android.orders.view.OrderFileView
import com.ecwid.android.ui.files.OrderFile
import com.ionos.ecommerce.R

class OptionView(context: Context) : LinearLayout(context) {
    var onFileClickListener: ((OrderFile) -> Unit)? = null

    private lateinit var nameTextView: TextView
    private lateinit var valueTextView: TextView

    private lateinit var filesContainerView: LinearLayout

    init {
        initialize(context)
    }

    private fun initialize(context: Context) {
        // Inflation must come first, because bindViews looks up the child views with
        // requireViewById, which throws when an id is not found.
        inflateLayout(context)
        bindViews()
    }

    private fun inflateLayout(context: Context) {
        View.inflate(context, R.layout.view_option, this)
    }

    private fun bindViews() {
        nameTextView = requireViewById<TextView>(R.id.view_option_text_view_name)
        valueTextView = requireViewById<TextView>(R.id.view_option_text_view_value)

        filesContainerView = requireViewById<LinearLayout>(R.id.view_option_linear_layout_files)
    }

    fun setName(name: String?) {
        nameTextView.text = name
        // A colon is appended after the text, so "Size" shows as "Size:".
        nameTextView.append(":")
    }

    fun setValue(value: String?) {
        valueTextView.text = value
    }

    fun setFiles(files: List<OrderFile>) {
        // Clearing first makes repeated calls replace the file rows instead of adding to them. The
        // listener is read at click time, so setting it after this call still works.
        filesContainerView.clearChildren()
        for (file in files) {
            val optionFileView = OrderFileView(context).apply {
                setFile(file)
                setOnClickListener { onFileClickListener?.invoke(file) }
            }
            filesContainerView.addView(optionFileView)
        }
    }
}
