/*
 * Handles the popup menu of the product files screen. Choosing the item with id delete_file runs
 * UpdateProductMediaTask against the shared product repository, for the presenter's current
 * product and file ids. The task runs on the RxJava io scheduler, and its result or error reaches
 * callbacks built from the same ids on the Android main thread. Every other item is reported as
 * not handled.
 */
package app.product.files;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.coroutine.ProductRepository;
import app.coroutine.UpdateProductMediaTask;
import com.ionos.ecommerce.R;
import app.product.sync.PageErrorLambdaKt;
import app.product.sync.ProductsListLambdaKt;
import app.product.sync.ProductsModel;

import com.ecwid.android.ui.product.files.ProductFilesFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.jvm.functions.Function1;

public final class DeleteFileMenuListener
        implements PopupMenu.OnMenuItemClickListener {
    public final ProductFilesFragment fragment;

    public DeleteFileMenuListener(ProductFilesFragment productFilesFragment) {
        this.fragment = productFilesFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        boolean handled;
        if (menuItem.getItemId() == R.id.delete_file) {
            // The ids are read when the item is clicked, so they are whatever the presenter holds
            // at that moment.
            ProductFilesPresenterImpl presenter = this.fragment.presenter;
            long productId = presenter.productId;
            long fileId = presenter.fileId;
            Function1 onSuccess = ProductsListLambdaKt.ProductsListLambda(productId, fileId);
            Function1 onError = PageErrorLambdaKt.PageErrorLambda(productId, fileId);
            ProductRepository repository = ProductsModel.repository;
            // The task runs only once subscribe is called, and this listener keeps no handle to
            // the subscription.
            Single.fromCallable((new UpdateProductMediaTask(repository, productId, fileId))::invoke).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess::invoke, onError::invoke);
            handled = true;
        } else {
            // Returning false tells the popup menu that this listener did not consume the click.
            handled = false;
        }
        return handled;
    }
}
