/*
 * Holds one text value tagged with the code of its language, passable through Parcels.
 */
package com.ecwid.android.multilingual

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LanguageValue(val languageCode: String, val languageValue: String) : Parcelable
