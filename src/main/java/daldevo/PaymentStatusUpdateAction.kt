/*
 * A callback with two uses chosen by kind. Kind 0 returns a PaymentStatusState copy whose
 * selectedStatus is target, which may be null; any other kind restyles a menu item and returns
 * Unit.
 */
package daldevo

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import app.di10.AppResources
import app.resources.ColorResources
import com.ecwid.android.data.orders.objects.status.PaymentStatus
import strings.StringResources

public class PaymentStatusUpdateAction(public final val target: Any?, public final val kind: Int) : Function1<Any?,
        Any> {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val paymentStatusState: PaymentStatusState = p1 as PaymentStatusState
                val status: PaymentStatus? = this.target as PaymentStatus?
                return paymentStatusState.copy(selectedStatus = status)
            }
            else -> {
            }
        }
        // Only non-zero kinds reach this point; a null item is skipped.
        val item = p1 as MenuItem?
        if (item !== null) {
            val title: String = AppResources.getString(StringResources.QuickActions_CloseStorefront)
            val color: Int = AppResources.getColor(ColorResources.u2_red)
            val obj: SpannableStringBuilder = SpannableStringBuilder(title)
            // The red color span covers the whole title, from 0 to its length.
            obj.setSpan(ForegroundColorSpan(color), 0, title.length, 17)
            item.setTitle(obj)
        }
        return Unit
    }
}
