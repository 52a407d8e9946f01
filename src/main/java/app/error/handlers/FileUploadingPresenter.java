/*
 * Connects a file-upload dialog to a background upload and to event-bus updates about it.
 * startFileUpload reads the product id and file from the dialog and runs the start callback. It
 * then runs ProductFileSaver on an IO thread and hands its result, on the main thread, to a
 * product-update callback; errors go to an ignoring handler. The four @Subscribe methods run on
 * the main thread and restyle the same dialog views for progress, completion, failure and start.
 * Every method first reads the fragment field and does nothing while it is null.
 */
package app.error.handlers;

import android.widget.ProgressBar;

import app.actions2.ErrorIgnoreLambda;
import app.actions2.EventPoster;
import app.actions2.FloatActionLambda;
import app.actions2.LongActionLambda;
import app.actions2.ProductUpdateLambda;
import arguments.LongArgument;
import androidx.core.content.ContextCompat;
import app.files.download.ProductFileSaver;
import app.files.download.ServiceHolder;
import app.upload.events.IgnoredEvent;
import app.upload.events.LongEvent;
import app.upload.events.ProductFileUploadedEvent;
import app.progress.emitter.FloatEvent;
import app.resources.ColorResources;
import com.ionos.ecommerce.R;
import app.views.ViewUtils;

import com.ecwid.android.general.base.views.TextWidget;
import com.ecwid.android.ui.product.fileloading.view.FileUploadingDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.adapter.DisposableHolder;

public final class FileUploadingPresenter {
    /**
     * Must be assigned before an upload starts or events arrive; until then each method returns at
     * its null check.
     */
    public FileUploadingDialogFragment fragment;
    public final EventPoster uploadConfig = EventPoster.INSTANCE;

    public final void startFileUpload() {
        FileUploadingDialogFragment fileUploadingDialogFragment = this.fragment;
        if (fileUploadingDialogFragment == null) {
            return;
        }
        // The product id comes from the fragment's arguments through its delegate; getClass()
        // throws NullPointerException before the read if the delegate is missing.
        LongArgument longArgument = fileUploadingDialogFragment.productIdArgDelegate;
        longArgument.getClass();
        long longValue = ((Number) longArgument.read(fileUploadingDialogFragment.getArguments(), longArgument.key)).longValue();
        FileUploadingDialogFragment fileUploadingDialogFragment2 = this.fragment;
        if (fileUploadingDialogFragment2 == null) {
            return;
        }
        File file = fileUploadingDialogFragment2.getFileDataArg2();
        // Without a file nothing is started and the start callback never runs.
        if (file == null) {
            return;
        }
        this.uploadConfig.getClass();
        LongActionLambda onStartCallback = new LongActionLambda(longValue);
        Function1 onCompleteCallback = new ProductUpdateLambda(longValue);
        ServiceHolder serviceHolder = EventPoster.thirdHandler;
        serviceHolder.getClass();
        // The start callback runs synchronously on the calling thread before the save is
        // subscribed, so it comes before any result or error delivery.
        onStartCallback.invoke();
        CompositeDisposable compositeDisposable = DisposableHolder.disposables;
        // fromCallable defers the save until subscription, subscribeOn moves it to the IO pool,
        // and observeOn delivers its single result on the main thread.
        Flowable publisher = Flowable.fromCallable((new ProductFileSaver(serviceHolder, longValue, file, FloatActionLambda.INSTANCE))::invoke)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // The saver's result goes to the product-update callback built with the same product id.
        Consumer consumer = onCompleteCallback::invoke;
        Function1 onErrorCallback = ErrorIgnoreLambda.INSTANCE;
        // Supplying an error consumer keeps a failed save from reaching RxJava's global error
        // handler.
        Disposable subscribe = publisher.subscribe(consumer, error -> onErrorCallback.invoke(error));
        // The subscription goes into the shared static composite, so disposing that composite
        // cancels an upload still running; the presenter keeps no handle of its own.
        DisposableHolder.disposables.add(subscribe);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onFileLoadingProgress(FloatEvent floatEvent) {
        FileUploadingDialogFragment fileUploadingDialogFragment = this.fragment;
        if (fileUploadingDialogFragment == null) {
            return;
        }
        // progress is a fraction of the bar's range: 0.25 on a bar with max 100 gives
        // setProgress(25), and the int cast truncates, so 0.999 gives 99.
        float f = floatEvent.progress;
        ProgressBar progressBar = null;
        ProgressBar progressBar2 = fileUploadingDialogFragment.progressBar;
        if (progressBar2 == null) {
            progressBar2 = null;
        }
        ProgressBar progressBar3 = fileUploadingDialogFragment.progressBar;
        if (progressBar3 != null) {
            progressBar = progressBar3;
        }
        progressBar2.setProgress((int) (f * progressBar.getMax()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onFileUploadingCompleted(ProductFileUploadedEvent productFileUploadedEvent) {
        BottomSheetDialogFragment bottomSheetDialogFragment = this.fragment;
        if (bottomSheetDialogFragment == null) {
            return;
        }
        // The event's contents are not read; any completion event closes the dialog.
        bottomSheetDialogFragment.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onFileUploadingFailed(IgnoredEvent ignoredEvent) {
        FileUploadingDialogFragment fileUploadingDialogFragment = this.fragment;
        if (fileUploadingDialogFragment == null) {
            return;
        }
        File file = fileUploadingDialogFragment.file;
        if (file == null) {
            return;
        }
        TextWidget textWidget2 = fileUploadingDialogFragment.uploadingFailedWidget;
        if (textWidget2 == null) {
            textWidget2 = null;
        }
        // On failure the status widget shows only the bare file name, in red.
        textWidget2.setText(file.getName());
        TextWidget textWidget3 = fileUploadingDialogFragment.uploadingFailedWidget;
        if (textWidget3 == null) {
            textWidget3 = null;
        }
        textWidget3.setTextColor(ContextCompat.getColor(fileUploadingDialogFragment.requireContext(), ColorResources.u2_red));
        TextWidget textWidget4 = fileUploadingDialogFragment.fileNameWidget;
        if (textWidget4 == null) {
            textWidget4 = null;
        }
        // 0 is View.VISIBLE, so the file name and cancel button reappear after
        // onFileUploadingStarted hid them.
        ViewUtils.setVisibility(0, textWidget4);
        MaterialButton materialButton = fileUploadingDialogFragment.cancelButton;
        if (materialButton == null) {
            materialButton = null;
        }
        ViewUtils.setVisibility(0, materialButton);
        ProgressBar progressBar = fileUploadingDialogFragment.progressBar;
        if (progressBar == null) {
            progressBar = null;
        }
        // The bar is emptied and given a red background; onFileUploadingStarted puts it back to 0
        // on the overlay colour.
        progressBar.setProgress(0);
        ProgressBar progressBar2 = fileUploadingDialogFragment.progressBar;
        if (progressBar2 == null) {
            progressBar2 = null;
        }
        progressBar2.setBackgroundColor(ContextCompat.getColor(fileUploadingDialogFragment.requireContext(), ColorResources.u2_red));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onFileUploadingStarted(LongEvent longEvent) {
        FileUploadingDialogFragment fileUploadingDialogFragment = this.fragment;
        if (fileUploadingDialogFragment == null) {
            return;
        }
        File file = fileUploadingDialogFragment.file;
        if (file == null) {
            return;
        }
        TextWidget textWidget2 = fileUploadingDialogFragment.uploadingFailedWidget;
        if (textWidget2 == null) {
            textWidget2 = null;
        }
        // The status text is the product_file_uploading_file_name string with the file name as its
        // format argument.
        textWidget2.setText(fileUploadingDialogFragment.getResources().getString(R.string.product_file_uploading_file_name, file.getName()));
        TextWidget textWidget3 = fileUploadingDialogFragment.uploadingFailedWidget;
        if (textWidget3 == null) {
            textWidget3 = null;
        }
        textWidget3.setTextColor(ContextCompat.getColor(fileUploadingDialogFragment.requireContext(), ColorResources.u2_accent_label));
        TextWidget textWidget4 = fileUploadingDialogFragment.fileNameWidget;
        if (textWidget4 == null) {
            textWidget4 = null;
        }
        ViewUtils.hide(textWidget4);
        MaterialButton materialButton = fileUploadingDialogFragment.cancelButton;
        if (materialButton == null) {
            materialButton = null;
        }
        ViewUtils.hide(materialButton);
        ProgressBar progressBar = fileUploadingDialogFragment.progressBar;
        if (progressBar == null) {
            progressBar = null;
        }
        progressBar.setProgress(0);
        ProgressBar progressBar2 = fileUploadingDialogFragment.progressBar;
        if (progressBar2 == null) {
            progressBar2 = null;
        }
        progressBar2.setBackgroundColor(ContextCompat.getColor(fileUploadingDialogFragment.requireContext(), ColorResources.u2_overlay_on_surface));
    }
}
