package filesharing

import app.di10.AppResources
import app.ui.window.UiMessages
import com.ionos.ecommerce.R

/** The file [name] is being downloaded to be shared: the user is told that it is loading. */
class ShareStartedCallback(private val name: String?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        UiMessages.showToast(AppResources.getString(R.string.file_loading))
    }
}
