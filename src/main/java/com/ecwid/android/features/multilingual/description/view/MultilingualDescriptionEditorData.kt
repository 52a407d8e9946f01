/*
 * Parcelable holder of one primary-language value plus a list of secondary-language values, read
 * as a fragment argument.
 */
package com.ecwid.android.features.multilingual.description.view

import android.os.Parcelable
import com.ecwid.android.multilingual.LanguageValue
import kotlinx.parcelize.Parcelize

@Parcelize
data class MultilingualDescriptionEditorData(
   val primaryLanguageValue: LanguageValue,
   val secondaryLanguageValues: ArrayList<LanguageValue>
) : Parcelable
