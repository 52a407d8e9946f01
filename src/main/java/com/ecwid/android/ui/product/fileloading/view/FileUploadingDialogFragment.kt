/*
 * Shows a bottom sheet that cannot be dismissed by the user while a file is uploaded for a
 * product, and starts that upload each time the dialog resumes. If a File is already known, either
 * held in the file field or taken from the arguments, the upload starts right away. Otherwise the
 * content behind the uri argument is first copied into the cache directory on an io thread, and
 * the result goes to FileUploadLambda with the presenter. The presenter holds a reference to this
 * fragment only between onStart and onStop. Upload subscriptions go into the shared
 * DisposableHolder and are cleared on pause.
 */
package com.ecwid.android.ui.product.fileloading.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import app.actions2.FileUploadLambda
import app.bindings.FileProgressLoadingBinding
import app.di10.LayoutIds
import app.di10.ViewIds
import app.error.handlers.FileUploadingPresenter
import app.error.handlers.IgnoreErrorHandler
import app.order.details.ReminderDeleteClickListener
import app.order.details.RetryClickListener
import arguments.ArgumentProperty
import arguments.FileArgument
import arguments.LongArgument
import com.ecwid.android.general.base.views.TextWidget
import com.ecwid.android.ui.common.BottomSheetViewBindingFragment
import com.google.android.material.button.MaterialButton
import fileloading.FileUploadingKeyListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.sentry.hints.o_2
import java.io.File
import rx.adapter.DisposableHolder
import strings.StringResources

class FileUploadingDialogFragment : BottomSheetViewBindingFragment<FileProgressLoadingBinding>() {

    companion object;

    /**
     * Optional uri string, used only when fileDataArg2 yields no File.
     */
    private val uriFileArgDelegate = ArgumentProperty<String?>("uri_file_data_arg")
    @JvmField
    val productIdArgDelegate = LongArgument("product_id", 0L)
    @JvmField
    val fileDataArgDelegate = FileArgument<File>("file_data_arg")

    private val uriFileArg by uriFileArgDelegate
    private val productIdArg by productIdArgDelegate
    private val fileDataArg by fileDataArgDelegate

    @JvmField
    var file: File? = null

    /**
     * These lateinit views are assigned in onBindingReady, and reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var progressBar: ProgressBar
    lateinit var uploadingFailedWidget: TextWidget
    lateinit var fileNameWidget: TextWidget
    lateinit var cancelButton: MaterialButton
    lateinit var retryButton: MaterialButton

    @JvmField
    val uploader: FileUploadingPresenter = FileUploadingPresenter()

    override fun onBindingReady(binding: FileProgressLoadingBinding) {
        with(binding) {
            uploadingFailedWidget = textWidgetUploadingFailed
            progressBar = fragmentFileProgressLoadingProgressBar
            fileNameWidget = textWidgetFileName
            cancelButton = buttonCancel
            retryButton = buttonRetry
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FileProgressLoadingBinding {
        // Inflated without attaching to the container. The root must be a LinearLayout, or the
        // cast when building the binding throws ClassCastException.
        val view = inflater.inflate(
            LayoutIds.layout_product_details_file_progress_loading,
            container,
            false
        )
        view.let {
            // Each required child is looked up in a fixed order: cancel, retry, progress bar, file
            // name, failure text. The first missing one throws NullPointerException naming its
            // resource, so a layout missing several views reports only the earliest in this order.
            val buttonCancel =
                o_2.a(ViewIds.fragment_file_progress_loading_button_cancel, it) as MaterialButton?
            if (buttonCancel != null) {
                val buttonRetry =
                    o_2.a(ViewIds.fragment_file_progress_loading_button_retry, it) as MaterialButton?
                if (buttonRetry != null) {
                    val fragmentFileProgressLoadingProgressBar =
                        o_2.a(ViewIds.fragment_file_progress_loading_progress_bar, it) as ProgressBar?
                    if (fragmentFileProgressLoadingProgressBar != null) {
                        val textWidgetFileName =
                            o_2.a(ViewIds.fragment_file_progress_loading_text_widget_file_name, it) as TextWidget?
                        if (textWidgetFileName != null) {
                            val textWidgetUploadingFailed =
                                o_2.a(ViewIds.fragment_file_progress_loading_text_widget_uploading_failed, it) as TextWidget?
                            if (textWidgetUploadingFailed != null) {
                                return FileProgressLoadingBinding((it as LinearLayout), buttonCancel, buttonRetry, fragmentFileProgressLoadingProgressBar, textWidgetFileName, textWidgetUploadingFailed)
                            } else {
                                val id =
                                    ViewIds.fragment_file_progress_loading_text_widget_uploading_failed
                                throw NullPointerException(
                                    "Missing required view with ID: ".plus(
                                        it.getResources().getResourceName(id)
                                    )
                                )
                            }
                        } else {
                            val id =
                                ViewIds.fragment_file_progress_loading_text_widget_file_name
                            throw NullPointerException(
                                "Missing required view with ID: ".plus(
                                    it.getResources().getResourceName(id)
                                )
                            )
                        }
                    } else {
                        val id = ViewIds.fragment_file_progress_loading_progress_bar
                        throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                it.getResources().getResourceName(id)
                            )
                        )
                    }
                } else {
                    val id =
                        ViewIds.fragment_file_progress_loading_button_retry
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            it.getResources().getResourceName(id)
                        )
                    )
                }
            } else {
                val id = ViewIds.fragment_file_progress_loading_button_cancel
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        it.getResources().getResourceName(id)
                    )
                )
            }
        }
    }

    override fun onBindingStateRestored(binding: FileProgressLoadingBinding) {
        with(binding) {
            // Cancel and retry listeners both receive this fragment and the value 1, and are
            // reattached whenever the binding state is restored.
            cancelButton.setOnClickListener(ReminderDeleteClickListener(this@FileUploadingDialogFragment, 1))
            retryButton.setOnClickListener(RetryClickListener(this@FileUploadingDialogFragment, 1))
        }
    }

    override fun onBindingCreated(savedInstanceState: Bundle?, binding: FileProgressLoadingBinding) {
        with(binding) {
        }
    }

    /**
     * Example: with file null and a file argument present, the argument is returned; after
     * onResume stores it in file, later reads return the field.
     */
    val fileDataArg2: File? get() = file ?: fileDataArg

    override fun onPause() {
        super.onPause()
        // Drops the shared upload subscriptions while the dialog is not visible
        val disposables = DisposableHolder.disposables
        // Only a holder that is not yet disposed is cleared; the next onResume adds its new
        // subscription to this same holder.
        if (!disposables.isDisposed) {
            disposables.clear()
        }
    }

    override fun onResume() {
        super.onResume()

        // The dialog can be null, so these settings are skipped then. They are reapplied on every
        // resume, so back presses and outside taps do not dismiss the sheet, and key events go to
        // FileUploadingKeyListener.
        dialog?.let {
            it.setOnKeyListener(FileUploadingKeyListener(this))
            it.setCanceledOnTouchOutside(false)
            it.setCancelable(false)
        }

        // The upload starts again on every resume while a File is known, including a resume that
        // follows a pause.
        fileDataArg2?.run {
            file = this
            uploader.startFileUpload()
        }
            ?: run {
                // With neither a File nor a uri, onResume starts nothing.
                uriFileArg?.let {
                    val fileUri = Uri.parse(it)
                    // uploader.fragment is set in onStart, which runs before onResume, so the text
                    // normally lands on this dialog's own widget.
                    uploader.fragment?.fileNameWidget?.setText(StringResources.file_uploading_start_process)
                    // The content behind the uri is read on the io scheduler, the result is handled on the main thread
                    val loadFile: () -> Any = { copyToCache(fileUri) }
                    // The copied File goes to FileUploadLambda built with 2 and the presenter, and
                    // any failure, such as an unreadable uri, goes to IgnoreErrorHandler.instance.
                    val onLoaded: (Any) -> Any? = FileUploadLambda(2, uploader)
                    val onError: (Throwable) -> Unit = IgnoreErrorHandler.instance
                    Single.fromCallable(loadFile::invoke)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(onLoaded::invoke) { error -> onError(error) }.also { DisposableHolder.disposables.add(it) }
                }
            }
    }

    /** Copies the content behind [uri] into a cache file under its own name, for the upload. */
    private fun copyToCache(uri: Uri): File {
        // The name is the text after the last '/' in the last path segment. For example
        // "docs/report.pdf" becomes "report.pdf", and a null segment gives "upload". A cache file
        // with the same name is overwritten.
        val file = File(requireContext().cacheDir, uri.lastPathSegment?.substringAfterLast('/') ?: "upload")
        // A null stream from openInputStream throws through !!, which fromCallable routes to the
        // error callback. use closes both streams even when copying fails.
        requireContext().contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file
    }

    override fun onStart() {
        super.onStart()
        // The fragment reference is set before the presenter is passed to j. onStop undoes these
        // steps in reverse order.
        uploader.fragment = this
        um0.c_2.b().j(uploader)
    }

    override fun onStop() {
        super.onStop()
        um0.c_2.b().n(uploader)
        uploader.fragment = null
    }
}
