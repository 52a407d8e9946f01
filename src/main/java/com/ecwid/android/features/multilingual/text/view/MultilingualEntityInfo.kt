package com.ecwid.android.features.multilingual.text.view

import app.editor.dialogs.ProductFieldType
import java.io.Serializable

/**
 * Which entity and which of its fields the multilingual text editor edits: the entity's id as
 * text ("0" for one not created yet) and the field's type.
 */
data class MultilingualEntityInfo(
    val entityId: String,
    val fieldType: ProductFieldType,
) : Serializable
