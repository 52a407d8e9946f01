/*
 * Dispatches one callback argument by variant. Variant 0 casts the argument to a Date and, when
 * the view model's fragment exists, writes that trial end date into the fragment's title and
 * toolbar. Any other variant passes the argument to a products model's postEvent. The receiver is
 * untyped, so pairing a variant with the wrong receiver or argument type throws a
 * ClassCastException. The call returns Unit.
 */
package app.freeaccount

import app.di10.AppResources
import app.format.FormatterRegistry
import app.product.sync.ProductsModel
import app.resources.DrawableIds
import app.strings.StringResources
import com.ecwid.android.ui.freeaccount.FreeAccountFragment
import java.util.Date

internal class FreeAccountCallback(
    private val receiver: Any,
    private val variant: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val date = p1 as Date
                (receiver as FreeAccountViewModel).fragment?.updateViews(date)
            }

            else -> (receiver as ProductsModel).postEvent(p1)
        }
        return Unit
    }

    private fun FreeAccountFragment.updateViews(date: Date) {
        /**
         * Устанавливаем в нужные поля время окончания бесплатного периода.
         */
        val formattedDate = FormatterRegistry.orderDateFormatter.formatDateShort(date)
        // The localized title template is resolved with the application name substituted, then
        // String.format inserts the short-formatted date.
        val dialogTitle = String.format(
            AppResources.strings.getNamedString(
                StringResources.trial_end_time_dialog_title_wl,
                "mobileAppName" to AppResources.getString(
                    StringResources.application_name
                )
            ),
            formattedDate
        )
        // Null-safe calls skip the update when title or toolbar is null.
        title?.text = dialogTitle

        val endTime = FormatterRegistry.orderDateFormatter.formatDateShort(date)
            .replace('\u0a00', ' ')
        toolbar?.title = AppResources.strings.context.getString(
            StringResources.trial_end_time,
            endTime
        )
        toolbar?.setNavigationIcon(DrawableIds.vec_arrow_back_accent_fg)
    }
}
