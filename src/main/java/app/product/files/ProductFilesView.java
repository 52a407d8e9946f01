/*
 * Defines the view the files presenter drives. It supplies the product id and the pending file
 * edits, and shows files, errors and progress; showFileState comes from the OrdersListView parent.
 */
package app.product.files;

import app.product.model.ProductFile;
import app.product.model.ProductFileEditedData;
import app.search.OrdersListView;

import java.util.List;

public interface ProductFilesView
        extends OrdersListView {
    public long getProductId();

    public void showFiles(List<ProductFile> files);

    public void showError();

    public void showProgress();

    public void hideProgress();

    /**
     * The presenter sends each entry whose description is not null, on every onStart and onResume.
     */
    public List<ProductFileEditedData> getPendingUploads();
}
