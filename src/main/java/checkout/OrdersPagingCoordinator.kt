package checkout

/**
 * The screen that shows the tracking-number selection sheet: told which number was picked, and that the sheet went
 * away (after a pick too).
 */
interface OrdersPagingCoordinator {
    fun onCodeSelected(trackingNumber: String)

    fun onSelectionDismissed()
}
