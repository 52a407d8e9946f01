package selection

import android.view.View
import checkout.OrdersPagingCoordinator
import com.ecwid.android.ui.scanner.ordertracking.codeselection.CodeSelectionFragment
import com.ecwid.android.ui.scanner.ordertracking.codeselection.TrackingNumberSelectItemView

/**
 * A tap on one number of the selection sheet: hands the number to the screen that showed the sheet (its parent
 * fragment, else its activity), then closes the sheet.
 */
internal class TrackingNumberClickListener(
    private val fragment: CodeSelectionFragment,
    private val itemView: TrackingNumberSelectItemView
) : View.OnClickListener {
    override fun onClick(view: View) {
        val host = fragment.parentFragment as? OrdersPagingCoordinator ?: fragment.activity as? OrdersPagingCoordinator
        host?.onCodeSelected(itemView.getText())
        fragment.dismiss()
    }
}
