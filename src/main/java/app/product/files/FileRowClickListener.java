/*
 * Handles clicks on a file row. It passes the file at the holder's current adapter position to the
 * adapter's item callback, and does nothing when the position is out of range or no callback is
 * set.
 */
package app.product.files;

import android.view.View;

import app.product.model.ProductFile;

import kotlin.collections.CollectionsKt;

public final class FileRowClickListener
        implements View.OnClickListener {
    public final ProductFilesAdapter adapter;
    public final ProductFilesAdapter.ProductFileViewHolder viewHolder;

    public FileRowClickListener(ProductFilesAdapter productFilesAdapter, ProductFilesAdapter.ProductFileViewHolder productFileViewHolder) {
        this.adapter = productFilesAdapter;
        this.viewHolder = productFileViewHolder;
    }

    @Override
    public final void onClick(View view) {
        ProductFilesAdapter productFilesAdapter = this.adapter;
        // The position is read at click time, not at bind time, so the row still maps to the right
        // file after the list shifts.
        ProductFile productFile = CollectionsKt.getOrNull(productFilesAdapter.getFiles(), this.viewHolder.getAdapterPosition());
        if (productFile != null) {
            PresenterItemRef fileClickHandler = productFilesAdapter.getOnItemAction();
            if (fileClickHandler != null) {
                fileClickHandler.invoke(productFile);
            }
        }
    }
}
