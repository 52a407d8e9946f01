package com.ecwid.android.externalmessaging.impl.presentation

import android.os.Parcelable
import com.ecwid.android.externalmessaging.impl.Messenger
import kotlinx.parcelize.Parcelize

/**
 * One row of the messenger chooser: the messenger and the label it is shown under.
 */
@Parcelize
data class MessengerItem(val messenger: Messenger, val name: String) : Parcelable
