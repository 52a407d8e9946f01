package com.ecwid.android.features.multilingual.text.viewmodel

import com.ecwid.android.features.multilingual.text.view.MultilingualEditorData

/** When the main-language text is required: the editor data's validation mode, as the editor's state names it. */
typealias RequirementMode = MultilingualEditorData.ValidationMode
