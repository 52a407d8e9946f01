package com.ecwid.android.externalmessaging.impl

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

/**
 * Messenger that can be chosen to contact a phone number.
 *
 * @param iconRes Drawable resource of the messenger's icon.
 */
@Parcelize
enum class Messenger(
    @DrawableRes val iconRes: Int
) : Parcelable {
    SMS(R.drawable.ic_messages),
    WHATSAPP(R.drawable.ic_whatsapp),
    WHATSAPP_BUSINESS(R.drawable.ic_whatsapp_business),
    TELEGRAM(R.drawable.ic_telegram),
    /**
     * The chooser always appends COPY after the passed messengers and handles it apart from the
     * others.
     */
    COPY(R.drawable.ic_copy),
}
