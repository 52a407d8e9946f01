package orderstatus

import android.view.View
import app.api.AnalyticsTracker
import app.modal2.NavigatorType
import com.ecwid.android.ui.orders.selectorders.status.SelectOrdersListStatusBottomSheet
import com.ecwid.android.ui.orders.selectorders.status.payment.SelectOrdersListPaymentStatusFragment
import navigation.FragmentScreen

/** The status sheet's payment status row: closes the sheet and opens the choice of payment status for the selection. */
class OrderStatusClickListener(private val sheet: SelectOrdersListStatusBottomSheet) : View.OnClickListener {

    override fun onClick(view: View) {
        sheet.dismiss()
        AnalyticsTracker.navigator(NavigatorType.MODAL)
            .navigateTo(FragmentScreen.create { SelectOrdersListPaymentStatusFragment() })
    }
}
