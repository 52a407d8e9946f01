package orderstatus

import android.view.View
import app.api.AnalyticsTracker
import app.modal2.NavigatorType
import com.ecwid.android.ui.orders.selectorders.status.SelectOrdersListStatusBottomSheet
import com.ecwid.android.ui.orders.selectorders.status.fulfillment.SelectOrdersListFulfillmentStatusFragment
import navigation.FragmentScreen

/** The status sheet's fulfillment status row: closes the sheet and opens the choice of fulfillment status. */
class OrderStatusTitleClickListener(private val sheet: SelectOrdersListStatusBottomSheet) : View.OnClickListener {

    override fun onClick(view: View) {
        sheet.dismiss()
        AnalyticsTracker.navigator(NavigatorType.MODAL)
            .navigateTo(FragmentScreen.create { SelectOrdersListFulfillmentStatusFragment() })
    }
}
