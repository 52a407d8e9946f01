package fileviews

import android.content.Context
import android.view.View
import android.widget.TextView
import app.resources.DimenResources
import app.transition2.AndroidResources
import files.FileItem

/**
 * One row of an order line's or option's attached files: the file's name (its address when it has none), padded
 * like the rows around it. The caller adds it to its files container and sets its click listener.
 */
fun createFileView(context: Context, file: FileItem, resources: AndroidResources): View =
    TextView(context).apply {
        val padding = resources.getDimensionPixelSize(DimenResources.medium_space)
        setPadding(0, padding, 0, padding)
        text = file.name ?: file.url
    }
