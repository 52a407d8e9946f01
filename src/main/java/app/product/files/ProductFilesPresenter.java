/*
 * Defines the presenter of the product files screen: attaching to and detaching from a view,
 * lifecycle callbacks from start to stop, retry, and sharing a file.
 */
package app.product.files;

import binding.Bindable;
import app.product.model.ProductFile;

public interface ProductFilesPresenter
        extends Bindable<ProductFilesView> {
    public void attachView(ProductFilesView view);

    public void detachView();

    public void shareFile(ProductFile file);

    public void onStart();

    public void onResume();

    public void onStop();

    public void onRetry();
}
