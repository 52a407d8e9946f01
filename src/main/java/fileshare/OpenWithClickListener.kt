package fileshare

import android.view.View
import com.ecwid.android.ui.files.view.FileFragment

/** The "Open with" button of the file screen: the file is downloaded and offered to the apps that can open it. */
class OpenWithClickListener(private val fragment: FileFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.presenter.openWith()
    }
}
