/*
 * Builds an alert dialog asking for a table size: a layout with rows and columns fields is
 * inflated, both LongEditTextWidgets are kept on the fragment, and the OK button gets a
 * TableSizeClickListener that holds this fragment. The fields start filled with default sizes.
 */
package com.ecwid.android.descriptioneditor.view

import android.app.Dialog
import android.os.Bundle
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import app.descriptioneditor.callbacks.InsertTableHandler
import app.descriptioneditor.callbacks.TableSizeClickListener
import com.ecwid.android.uikit.widgets.editwidgets.LongEditTextWidget
import io.sentry.hints.o_2
import res.LayoutIds
import app.di10.ViewIds
import strings.StringResources
import app.search.AlertDialogFactory

internal class TableSizeDialogFragment : DialogFragment() {

    /**
     * Assigned only in onCreateDialog, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rowsWidget: LongEditTextWidget
    private set
    lateinit var columnsWidget: LongEditTextWidget
    private set
    /**
     * lateinit and not assigned in this class, so it must be set from outside before it is read.
     */
    internal lateinit var tableSizePresenter: InsertTableHandler

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(LayoutIds.fragment_dialog_insert_table, null, false)
        // A null result throws a NullPointerException naming the missing resource; a view of
        // another type fails the cast instead.
        val columnsWidget = o_2.a(ViewIds.fragment_table_size_edit_text_widget_columns, view) as LongEditTextWidget? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ViewIds.fragment_table_size_edit_text_widget_columns)}")
        val rowsWidget = o_2.a(ViewIds.fragment_table_size_edit_text_widget_rows, view) as LongEditTextWidget? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ViewIds.fragment_table_size_edit_text_widget_rows)}")
        val layout = view as LinearLayout
        val dialog = AlertDialogFactory.makeThemed(
                AlertDialogFactory.create(requireContext())
                        .setTitle(StringResources.description_editor_insert_table)
                        .setView(layout)
                        .setPositiveButton(
                                StringResources.common_labels_ok_button,
                                TableSizeClickListener(this)
                        )
        ).create()
        // The locals shadow these properties, so the explicit this is needed to assign the fields.
        this.rowsWidget = rowsWidget
        this.columnsWidget = columnsWidget
        // setValue takes a Long, so the Int defaults are widened; the fields show 2 rows and 3
        // columns until the user edits them.
        this.rowsWidget.setValue(DEFAULT_TABLE_ROWS.toLong())
        this.columnsWidget.setValue(DEFAULT_TABLE_COLUMNS.toLong())
        return dialog
    }

    companion object {

        private const val DEFAULT_TABLE_ROWS: Int = 2
        private const val DEFAULT_TABLE_COLUMNS: Int = 3
    }
}
