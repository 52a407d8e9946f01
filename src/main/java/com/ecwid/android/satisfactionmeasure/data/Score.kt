/*
 * A parcelable score with its numeric value, display label and one of three reactions, which
 * drives the thank-you text.
 */
package com.ecwid.android.satisfactionmeasure.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Score(
    val value: Int,
    val label: String,
    val reaction: Reaction
) : Parcelable {

    enum class Reaction {
        NEGATIVE,
        NEUTRAL,
        POSITIVE
    }

}
