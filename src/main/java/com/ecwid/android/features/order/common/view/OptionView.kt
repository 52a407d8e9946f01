/*
 * Shows one order option as a vertical name and value pair, with optional file views below them.
 * Each file view's click is passed to onFileClickListener together with its FileItem. The listener
 * is read when a click happens, so it can be assigned before or after setFiles.
 */
package com.ecwid.android.features.order.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import files.FileItem
import fileviews.createFileView
import orderviews.databinding.ViewOptionBinding
import app.transition2.AndroidResources
import app.views.ViewUtils

class OptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val imageLoader: AndroidResources = AndroidResources(context)
    private val nameView: TextView
    private val valueView: TextView
    private val filesContainer: LinearLayout
    var onFileClickListener: ((FileItem) -> Unit)? = null

    init {
        val binding = ViewOptionBinding.inflate(LayoutInflater.from(context), this)
        filesContainer = binding.viewOptionLinearLayoutFiles
        nameView = binding.viewOptionTextViewName
        valueView = binding.viewOptionTextViewValue

        // Set after inflation so the name, value and files children stack vertically.
        orientation = VERTICAL
    }

    /**
     * Hides the container for an empty list. New views are appended without removing earlier ones,
     * so each OptionView is meant to receive its files once.
     */
    fun setFiles(files: List<FileItem>) {
        ViewUtils.setVisible(filesContainer, files.isNotEmpty())

        if (files.isEmpty()) return

        files.forEach { fileInfo ->
            val fileView = createFileView(context, fileInfo, imageLoader).apply {
                setOnClickListener { onFileClickListener?.invoke(fileInfo) }
            }

            filesContainer.addView(fileView)
        }
    }

    fun setName(name: String?) {
        nameView.text = name
        // The colon is appended even when name is null, in which case the text is just ":".
        nameView.append(":")
    }

    fun setValue(value: String?) {
        valueView.text = value
    }
}
