/*
 * Re-runs the file fragment's layout setup each time it is invoked.
 */
package fileshare

import com.ecwid.android.ui.files.view.FileFragment

internal class FileViewRefresher(private val fragment: FileFragment) : () -> Unit {

    override fun invoke() {
        fragment.setupLayout()
    }
}
