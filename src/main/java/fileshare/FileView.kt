package fileshare

import files.FileItem

/** The file screen, as its presenter (filepresenter.FileMenuState) drives it. */
interface FileView {
    /** The file that the screen was opened with. */
    fun getFile(): FileItem?

    fun showTitle(title: String)

    fun showImage(url: String)

    fun playVideo(url: String)

    fun showPreviewDisabled()

    fun showLoadingMessage()

    fun showProgress()

    fun hideLoading()

    fun enableSharing()

    fun disableSharing()

    fun showOpenWithButton()

    fun hideOpenWithButton()
}
