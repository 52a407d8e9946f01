/*
 * Holds the loaded order, if any, and which sharing option shows a spinner; null means none.
 */
package com.ecwid.android.features.order.receipt.impl.ui

import com.ecwid.android.data.orders.objects.Order

data class ShareReceiptState(
    val order: Order? = null,
    val loadingButton: LoadingButton? = null
) {
    enum class LoadingButton {
        MAIL, PRINT, SHARE_LINK, COPY_LINK
    }
}
