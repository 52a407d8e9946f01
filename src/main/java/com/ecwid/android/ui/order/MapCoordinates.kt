package com.ecwid.android.ui.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A point on the map: the place of an address, handed between the order screens and their arguments. */
@Parcelize
data class MapCoordinates(
    val latitude: Double,
    val longitude: Double,
) : Parcelable
