/*
 * Posts a UriSelectedEvent pairing each selected Uri with the label fixed at construction.
 */
package app.actions2

import android.net.Uri
import app.upload.events.UriSelectedEvent

class UriSelectionLambda(private val label: String) : Function1<Uri, Unit> {
    override fun invoke(uri: Uri) {
        EventPoster.post(UriSelectedEvent(uri, label))
    }
}
