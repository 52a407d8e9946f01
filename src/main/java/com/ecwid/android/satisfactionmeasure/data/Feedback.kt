/*
 * A parcelable result for free-text feedback, either WithContent holding the entered text or the
 * Empty singleton, whose text is an empty string.
 */
package com.ecwid.android.satisfactionmeasure.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class Feedback : Parcelable {

    @Parcelize
    data class WithContent(override val text: String) : Feedback()

    @Parcelize
    object Empty : Feedback() {

        override val text: String get() = ""

    }

    abstract val text: String

}
