/*
 * Handles clicks on a file row's menu button. It looks up the file at the holder's current adapter
 * position and, when both the file and the adapter's menu callback exist, calls that callback with
 * the menu button view and the file id.
 */
package app.product.files;

import android.view.View;

import app.product.model.ProductFile;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FileMenuClickListener
        implements View.OnClickListener {
    public final ProductFilesAdapter adapter;
    public final ProductFilesAdapter.ProductFileViewHolder viewHolder;

    public FileMenuClickListener(ProductFilesAdapter productFilesAdapter, ProductFilesAdapter.ProductFileViewHolder productFileViewHolder) {
        this.adapter = productFilesAdapter;
        this.viewHolder = productFileViewHolder;
    }

    @Override
    public final void onClick(View view) {
        ProductFilesAdapter productFilesAdapter = this.adapter;
        List<ProductFile> files = productFilesAdapter.getFiles();
        ProductFilesAdapter.ProductFileViewHolder productFileViewHolder = this.viewHolder;
        // getOrNull returns null for any position outside the list, such as -1, so such a click is
        // ignored rather than throwing.
        ProductFile productFile = CollectionsKt.getOrNull(files, productFileViewHolder.getAdapterPosition());
        if (productFile != null) {
            FileMenuShower menuRequestHandler = productFilesAdapter.getOnMenuRequest();
            // The callback is read from the adapter on each click, so setting it later still takes
            // effect.
            if (menuRequestHandler != null) {
                long id = productFile.id;
                menuRequestHandler.invoke(productFileViewHolder.getMenuButton(), id);
            }
        }
    }
}
