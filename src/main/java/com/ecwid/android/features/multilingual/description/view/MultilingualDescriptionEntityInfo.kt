/*
 * Parcelable pair of an entity id and its description kind, which picks the editor's title and
 * mode.
 */
package com.ecwid.android.features.multilingual.description.view

import android.os.Parcelable
import app.multilingual.editor.DescriptionKind
import kotlinx.parcelize.Parcelize

@Parcelize
data class MultilingualDescriptionEntityInfo(
  val entityId: Long,
  val entityType: DescriptionKind
) : Parcelable
