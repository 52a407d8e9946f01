/*
 * Presenter of the product files screen, bound to one ProductFilesView between attachView and
 * detachView. On attach it registers on the default EventBus, stores the view's product id and
 * calls scheduleDelayedPost on the shared ProductsModel. Product data reaches it only through
 * EventBus events, and only events for the stored product id change anything. onStart and onResume
 * send the view's pending file descriptions through background Rx tasks. shareFile opens a modal
 * file screen with a link that carries the store name as a token.
 */
package app.product.files;

import android.net.Uri;

import app.account2.StoreStateHolder;
import app.analytics6.LogSink;
import app.analytics6.LoggerFactory;
import app.api.AnalyticsTracker;
import app.auth3.AppModule;
import app.coroutine.ProductRepository;
import app.coroutine.UpdateProductFileDescriptionTask;
import app.di10.DomainFeature;
import files.FileItem;
import files.FileItemType;
import app.modal2.NavigatorType;
import app.product.model.ProductDetails;
import app.product.model.ProductFile;
import app.product.model.ProductFileEditedData;
import app.product.sync.ErrorEventLambdaKt;
import app.product.sync.ProductUpdateLambda;
import app.product.sync.ProductsModel;
import app.products.events.ProductFileDeletedEvent;
import app.products.events.ProductUpdated;
import app.screens.FileScreen;
import app.search.FeedbackEvent;
import app.search.OrdersListView;
import app.upload.events.ProductFileUploadedEvent;

import com.ecwid.android.data.products.objects.Product;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ProductFilesPresenterImpl
        implements ProductFilesPresenter {
    public final LogSink logSink;
    public final AnalyticsHelper analyticsHelper;
    public ProductFilesView view;
    public final ProductsModel fileRepository;
    /**
     * Set in attachView and used to filter incoming events. It stays 0 until a view attaches.
     */
    public long productId;
    /**
     * Read by DeleteFileMenuListener when a file is deleted; nothing in this class assigns it.
     */
    public long fileId;
    /**
     * The last product accepted by applyProduct.
     */
    public Product product;

    public ProductFilesPresenterImpl() {
        LoggerFactory loggerFactory = LoggerFactory.INSTANCE;
        this.logSink = new LogSink("Product Details / Files");
        this.analyticsHelper = new AnalyticsHelper();
        this.fileRepository = ProductsModel.instance;
    }

    @Override
    public void onStop() {
        // Ends the log sink named after this screen and then calls AnalyticsTracker.close().
        this.logSink.finish();
        AnalyticsTracker.close();
    }

    @Override
    public void onRetry() {
        ProductFilesView productFilesView = this.view;
        // With no view attached there is no product id to retry, so nothing happens.
        if (productFilesView == null) {
            return;
        }
        long l = productFilesView.getProductId();
        // Takes the product id from the view, which can differ from the stored productId if the
        // view changed its product.
        this.fileRepository.scheduleDelayedPost(l);
        productFilesView.hideProgress();
    }

    @Override
    public void attachView(ProductFilesView productFilesView) {
        EventBus eventBus = EventBus.getDefault();
        // Registration comes before the view is stored, and both happen on the main thread where
        // the event handlers run, so events always find a view.
        eventBus.register(this);
        this.view = productFilesView;
        // The product id is stored here, before scheduleDelayedPost, so events that follow are
        // matched against this product.
        long l = this.productId = productFilesView.getProductId();
        this.fileRepository.scheduleDelayedPost(l);
    }

    @Override
    public void onStart() {
        ProductFilesView productFilesView = this.view;
        if (productFilesView != null) {
            productFilesView.hideProgress();
        }
        // Runs even without a view; loadFileDetails then does nothing.
        this.loadFileDetails();
    }

    @Override
    public void onResume() {
        ProductFilesView productFilesView = this.view;
        if (productFilesView != null) {
            productFilesView.hideProgress();
        }
        // Runs the same steps as onStart, so pending descriptions are sent again on every resume.
        this.loadFileDetails();
    }

    @Override
    public void detachView() {
        EventBus eventBus = EventBus.getDefault();
        // Unregistering first means no event handler runs after the view is cleared.
        eventBus.unregister(this);
        this.view = null;
    }

    @Override
    public void shareFile(ProductFile productFile) {
        AnalyticsTracker.DialogTracker screenNavigator = AnalyticsTracker.navigator(NavigatorType.MODAL);
        Long id = productFile.id;
        AppModule appModule = DomainFeature.INSTANCE;
        // Must run before StoreStateHolder is read on the next line.
        appModule.checkInitialized();
        String string = StoreStateHolder.INSTANCE.getStoreNameHolder().getStoreName();
        // The admin URL gets a token query parameter set to the store name.
        String string2 = Uri.parse(productFile.adminUrl).buildUpon().appendQueryParameter("token", string).build().toString();
        String fileName = productFile.name;
        List list;
        String extension;
        // The last part after splitting on '.' becomes the extension: "report.final.pdf" gives
        // "pdf", while "readme", which has no dot, gives the whole name "readme".
        if (fileName != null && (list = StringsKt.split(fileName, new String[]{"."}, false, 0)) != null) {
            extension = (String) CollectionsKt.last(list);
        } else {
            extension = null;
        }
        String string3 = productFile.name;
        // The file id, name, tokenized URL and extension go into a SHARE_FILE item, with null in
        // the fourth slot.
        FileItem fileItem = new FileItem(id, string3, string2, null, extension, FileItemType.SHARE_FILE);
        FileScreen fileScreen = new FileScreen(fileItem);
        screenNavigator.navigate(fileScreen);
    }

    // Sends the descriptions of the view's pending file edits to the repository.
    public final void loadFileDetails() {
        ProductFilesView productFilesView = this.view;
        if (productFilesView != null) {
            List<ProductFileEditedData> list = productFilesView.getPendingUploads();
            if (list != null) {
                Iterable<ProductFileEditedData> iterable = list;
                ArrayList<Unit> collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (ProductFileEditedData it : iterable) {
                    long l = this.productId;
                    long l2 = it.fileId;
                    String description = it.description;
                    // Edits without a description are skipped, so a null description never reaches
                    // the repository.
                    if (description != null) {
                        Function1 onSuccess = new ProductUpdateLambda(l, l2, description);
                        Function1 onError = ErrorEventLambdaKt.ErrorEventLambda(l, l2, description);
                        ProductRepository repository = ProductsModel.repository;
                        // Each edited file gets its own independent task. The tasks run on io and
                        // report on the main thread, in no guaranteed order.
                        Single.fromCallable((new UpdateProductFileDescriptionTask(repository, l, l2, description))::invoke)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(onSuccess::invoke, onError::invoke);
                    }
                    collection.add(Unit.INSTANCE);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onProductFileUploadingCompleted$Android_app_9_4_1_587_ionosRelease(ProductFileUploadedEvent productFileUploadedEvent) {
        long l2 = productFileUploadedEvent.product.getProductId();
        // Uploads for other products are ignored.
        if (l2 == this.productId) {
            // showFileState comes from OrdersListView, the parent interface of ProductFilesView.
            OrdersListView productFilesView = this.view;
            if (productFilesView != null) {
                productFilesView.showFileState(FeedbackEvent.CONFIRM);
            }
            // Calls scheduleDelayedPost for the product whose file finished uploading, which is
            // the stored product.
            this.fileRepository.scheduleDelayedPost(l2);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onProductFileDeleted$Android_app_9_4_1_587_ionosRelease(ProductFileDeletedEvent productFileDeletedEvent) {
        long l2 = productFileDeletedEvent.productId;
        // Deletions for other products are ignored.
        if (l2 == this.productId) {
            this.fileRepository.scheduleDelayedPost(l2);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onProductLoaded$Android_app_9_4_1_587_ionosRelease(ProductDetails productDetails) {
        this.applyProduct(productDetails.product);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onProductUpdated$Android_app_9_4_1_587_ionosRelease(ProductUpdated productUpdated) {
        this.applyProduct(productUpdated.getProduct());
    }

    public final void applyProduct(Product product) {
        // A null product or one with a different id is dropped, so this.product always matches
        // productId.
        if (product != null) {
            long l2 = this.productId;
            if (product.getProductId() == l2) {
                this.product = product;
                // The file list shown is the product's images list.
                List<ProductFile> files = product.getImages();
                if (files.isEmpty()) {
                    // With no files the view is not updated and AnalyticsTracker.close() is called
                    // instead.
                    AnalyticsTracker.close();
                } else {
                    ProductFilesView productFilesView = this.view;
                    if (productFilesView != null) {
                        productFilesView.showFiles(files);
                    }
                }
            }
        }
    }
}
