/*
 * Handles a menu click on the file screen by sharing the presenter's item. For one item type its
 * URL goes out as plain text, and for the other the item is loaded from cache with start,
 * completion and failure callbacks.
 */
package fileshare

import com.ecwid.android.ui.files.view.FileFragment
import filesharing.ShareCompletedCallback
import filesharing.ShareFailedCallback
import filesharing.ShareStartedCallback
import app.actions2.EventPoster
import app.di10.ViewIds
import sharing.ShareTarget
import share.TextShare

class SharingMenuAction(private val fragment: FileFragment) : (Int) -> Unit {
    override fun invoke(id: Int) {
        if (id != ViewIds.menu_file_sharing_sharing) return
        val presenter = fragment.presenter
        val itemType = presenter.item.type
        // The branch is chosen by the enum's position, so reordering the item type's constants
        // changes which branch runs; other positions do nothing.
        when (itemType.ordinal) {
            0 -> {
                val url = presenter.item.url
                // With no URL, nothing is shared.
                if (url != null) {
                    val sharer = EventPoster.firstHandler
                    val share = TextShare(sharer.shareViaTitle)
                    share.setText(url)
                    sharer.shareManager.share(ShareTarget.PLAIN_TEXT, share, null)
                }
            }

            1 -> {
                val name = presenter.name
                EventPoster.secondHandler.loadCached(
                    presenter.item,
                    ShareStartedCallback(name, 0),
                    ShareCompletedCallback(name, 0),
                    ShareFailedCallback(name, 0)
                )
            }
        }
    }
}
