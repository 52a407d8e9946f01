package actions

import android.view.View
import com.ecwid.android.ui.order.details.view.OrderDetailsFragment

/** The private note row of the order details: opens the note for staff. */
class PrivateNoteClickListener(private val fragment: OrderDetailsFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.presenter.onPrivateNoteClicked()
    }
}
