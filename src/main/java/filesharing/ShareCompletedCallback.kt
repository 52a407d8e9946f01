package filesharing

import android.content.Intent
import android.net.Uri
import app.actions2.EventPoster
import app.files.download.ShareFileHelper
import app.secrets.IntentHandler

/** The file [name] is downloaded: it is offered to the apps that can receive it, in the chooser. */
class ShareCompletedCallback(private val name: String?, private val kind: Int) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        val helper = EventPoster.firstHandler
        val intent = Intent(Intent.ACTION_SEND)
            .setType(ShareFileHelper.getMimeType(uri) ?: "*/*")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .putExtra(Intent.EXTRA_SUBJECT, name)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // As with the other shares, nothing opens unless the application context handles intents.
        (helper.application.applicationContext as? IntentHandler)
            ?.handleIntent(Intent.createChooser(intent, helper.shareViaTitle))
    }
}
