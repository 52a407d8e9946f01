package nps

/** A screen that shows the net promoter score popup and is told when it closes. */
interface PopupHost {
    fun onNpsPopupClosed()

    /** Takes the popup off the screen. */
    fun hideNpsPopup()
}
