/*
 * Runs the fragment's current scannerState callback when invoked, and does nothing while it is
 * null.
 */
package app.computervision

import com.ecwid.android.features.computervision.ui.BaseComputerVisionFragment

class ScannerCallbackAction(
    private val fragment: BaseComputerVisionFragment<*>
) : () -> Unit {

    override fun invoke() {
        fragment.scannerState?.invoke()
    }
}
