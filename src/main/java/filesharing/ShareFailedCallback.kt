package filesharing

import app.ui.window.UiMessages
import logging.LoggerFactory

/** The file [name] could not be downloaded to be shared: the error is logged and shown. */
class ShareFailedCallback(private val name: String?, private val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        LoggerFactory.create("FileSharing").logError("sharing $name failed", error)
        UiMessages.showToast(error.localizedMessage)
    }
}
