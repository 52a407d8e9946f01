package com.ecwid.android.ui.main

import app.sections.ActiveSectionStore
import app.sections.SectionType
import org.koin.java.KoinJavaComponent

/**
 * The section that the main screen opens on, kept by the app's [ActiveSectionStore].
 */
object SafeModePersistence {

    fun select(section: SectionType) =
        KoinJavaComponent.get<ActiveSectionStore>(ActiveSectionStore::class.java).setActiveSection(section)
}
