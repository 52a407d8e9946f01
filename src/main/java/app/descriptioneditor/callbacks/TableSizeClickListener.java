/*
 * Reads the row and column counts from the table-size dialog and passes them to its insert-table
 * handler.
 */
package app.descriptioneditor.callbacks;

import android.content.DialogInterface;

import com.ecwid.android.descriptioneditor.view.TableSizeDialogFragment;

public final class TableSizeClickListener implements DialogInterface.OnClickListener {

    public final TableSizeDialogFragment dialog;

    public TableSizeClickListener(TableSizeDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        TableSizeDialogFragment dialog = this.dialog;

        long j = 2;
        Long value = dialog.getRowsWidget().getValue();
        // An empty rows widget falls back to 2.
        long longValue = value != null ? value.longValue() : j;

        long j2 = 3;
        Long value2 = dialog.getColumnsWidget().getValue();
        // An empty columns widget falls back to 3, so blank input gives a 2 by 3 table.
        long longValue2 = value2 != null ? value2.longValue() : j2;

        InsertTableHandler handler = dialog.tableSizePresenter;
        // If there is no handler, the click does nothing.
        if (handler != null) {
            handler.invoke(longValue, longValue2);
        }
    }

}
