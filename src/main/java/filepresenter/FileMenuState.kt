package filepresenter

import android.content.Intent
import android.webkit.MimeTypeMap
import app.actions2.EventPoster
import app.files.download.ShareFileHelper
import app.secrets.IntentHandler
import app.ui.window.UiMessages
import files.FileItem
import fileshare.FileView
import java.util.Locale

/**
 * The file screen's presenter: it previews the file that the screen was opened with (an image or a video; any other
 * file gets a message and the "Open with" button) and enables sharing once the preview has settled.
 */
class FileMenuState {

    private var view: FileView? = null

    /** The file on the screen; set when the view is attached. */
    lateinit var item: FileItem

    /** The name that the file is shared under. */
    val name: String?
        get() = item.name

    fun attach(view: FileView) {
        this.view = view
        val file = view.getFile() ?: return
        item = file
        view.showTitle(file.name.orEmpty())
        view.disableSharing()
        when (mimeType(file)?.substringBefore('/')) {
            "image" -> view.showImage(file.url)
            "video" -> view.playVideo(file.url)
            else -> onFilePreviewLoadingFailed()
        }
    }

    fun detach() {
        view = null
    }

    fun onFileLoadingStarted() {
        view?.showProgress()
        view?.showLoadingMessage()
    }

    fun onFilePreviewLoaded() {
        view?.hideLoading()
        view?.hideOpenWithButton()
        view?.enableSharing()
    }

    /** No preview: the message and the "Open with" button take its place. */
    fun onFilePreviewLoadingFailed() {
        view?.hideLoading()
        view?.showPreviewDisabled()
        view?.showOpenWithButton()
        view?.enableSharing()
    }

    /** Downloads the file (a cached copy is reused) and offers it to the apps that can open it. */
    fun openWith() {
        val helper = EventPoster.firstHandler
        EventPoster.secondHandler.loadCached(
            item,
            { view?.showProgress() },
            { uri ->
                view?.hideLoading()
                val intent = Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, ShareFileHelper.getMimeType(uri) ?: "*/*")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // As with the app's shares, nothing opens unless the application context handles intents.
                (helper.application.applicationContext as? IntentHandler)
                    ?.handleIntent(Intent.createChooser(intent, helper.openWithTitle))
            },
            { error ->
                view?.hideLoading()
                UiMessages.showToast(error.localizedMessage)
            },
        )
    }

    private fun mimeType(file: FileItem): String? =
        file.extension?.lowercase(Locale.ROOT)?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }
}
